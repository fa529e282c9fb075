/*
 * Entity for one limit linked to a plan rule through planRuleId: type says whether it is counted
 * per period (FREQUENCY) or overall (TOTAL), frequencyName gives the period unit, and value holds
 * the number.
 */
package com.fenletra.entity.cent;

import com.fenletra.entity.IdEntity;

public class LimitPlanRule extends IdEntity {

    private static final long serialVersionUID = 163791554676709060L;

    private Long planRuleId;

    private Type type;

    /**
     * The period unit, labelled day, month or year.
     */
    private FrequencyName frequencyName;

    private Integer value;

    /**
     * Each constant carries a Chinese display label that getLabel returns; FrequencyName below
     * follows the same pattern.
     */
    public enum Type {
        FREQUENCY("频次"),
        TOTAL("总次数");

        private String label;

        Type(String label) {
            this.label = label;
        }

        public String getLabel() {
            return label;
        }
    }

    public enum FrequencyName {
        DAY("日"),
        MONTH("月"),
        YEAR("年");

        private String label;

        FrequencyName(String label) {
            this.label = label;
        }

        public String getLabel() {
            return label;
        }
    }

    public Long getPlanRuleId() {
        return planRuleId;
    }

    public void setPlanRuleId(Long planRuleId) {
        this.planRuleId = planRuleId;
    }

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public FrequencyName getFrequencyName() {
        return frequencyName;
    }

    public void setFrequencyName(FrequencyName frequencyName) {
        this.frequencyName = frequencyName;
    }

    public Integer getValue() {
        return value;
    }

    public void setValue(Integer value) {
        this.value = value;
    }
}
