/*
 * Serializable carrier for one merchant's evaluation statistics over a date range: the count,
 * average star, composite score and a star-to-count distribution map that putReportItem fills
 * entry by entry or setReport replaces whole.
 */
package com.fenletra.dto.order;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * 单个商家评价统计实体类
 */
public class EvaluateReportDto implements Serializable {

    private static final long serialVersionUID = 8867819515640655887L;

    /**
     * 起始日期
     */
    private String startDate;
    /**
     * 截止日期
     */
    private String endDate;
    /**
     * 查询客户评价条数
     */
    private Integer count;
    /**
     * 该时间范围内的平均评价星数
     */
    private String averageStar;
    /**
     * 评价分布
     */
    Map<Integer, Integer> report;
    /**
     * 综合评分
     */
    private String syntheticalStart;

    /**
     * Creates the distribution map lazily on first call; putting the same star twice keeps only
     * the later count, so (5, 3) followed by (5, 4) leaves 5 mapped to 4.
     */
    public void putReportItem(Integer star, Integer num) {
        if (report == null) report = new HashMap<>();
        report.put(star, num);
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public String getAverageStar() {
        return averageStar;
    }

    public void setAverageStar(String averageStar) {
        this.averageStar = averageStar;
    }

    /**
     * Returns null if neither putReportItem nor setReport has been called.
     */
    public Map<Integer, Integer> getReport() {
        return report;
    }

    /**
     * Replaces the whole distribution; later putReportItem calls write into the map passed here.
     */
    public void setReport(Map<Integer, Integer> report) {
        this.report = report;
    }

    public String getSyntheticalStart() {
        return syntheticalStart;
    }

    public void setSyntheticalStart(String syntheticalStart) {
        this.syntheticalStart = syntheticalStart;
    }
}
