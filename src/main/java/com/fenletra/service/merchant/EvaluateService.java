/*
 * Builds a star-rating report for one store from the evaluations dated between the first day of
 * the current month and now. Ratings are counted per star, then totalled and averaged into the
 * report DTO.
 */
package com.fenletra.service.merchant;

import com.fenletra.common.service.CrudService;
import com.fenletra.dto.order.EvaluateReportDto;
import com.fenletra.entity.merchant.Evaluate;
import com.fenletra.repository.merchant.EvaluateDao;
import com.fenletra.utils.DateUtil;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;
import org.springframework.stereotype.Service;

@Service
public class EvaluateService extends CrudService<EvaluateDao, Evaluate> {
    /**
     * 门店评价星级报表，统计本月第一天至今的评价
     *
     * @param storeId 门店id
     */
    public EvaluateReportDto reportStoreEvaluate(Long storeId) {
        Date monthStart = DateUtil.currentMonthFirstDay();
        Date now = new Date();
        // The window ends at the moment of the call, so the report covers month-to-date.
        List<Evaluate> evaluates = entityDao.findByConditions(storeId,monthStart,now);
        /** 按星级分组统计 */
        final Map<Integer, Integer> starNums = evaluates.stream()
                .collect(Collectors.groupingBy(Evaluate::getStar,
                        Collectors.mapping(e -> 1, Collectors.reducing(0, (m, n) -> n + m))));
        // Only star values 1 to 5 are read from the grouped counts, so any other star value is
        // left out of the items, count and average.
        EvaluateReportDto reportDto = new EvaluateReportDto();
        int count = 0;
        double averageStar = 0;
        int totalStar = 0;
        for (int i = 1; i <= 5; i++) {
            // A star with no evaluations is recorded as 0, so all five items are always present.
            int num = starNums.get(i) == null ? 0 : starNums.get(i);
            reportDto.putReportItem(i, num);
            totalStar += (i * num);
            count += num;
        }
        reportDto.setCount(count);
        // Zero evaluations gives an average of 0 instead of dividing by zero. Stars 5, 5 and 4
        // give 14/3 = 4.666…, which rounds half-up to "4.7".
        averageStar = (count == 0 ? 0 : (double) totalStar / count);
        String averageStarStr = BigDecimal.valueOf(averageStar).setScale(1, BigDecimal.ROUND_HALF_UP).toString();
        reportDto.setAverageStar(averageStarStr);
        reportDto.setStartDate(DateUtil.dateToUnixTimestamp(monthStart, "yyyy-MM-dd"));
        reportDto.setEndDate(DateUtil.dateToUnixTimestamp(now, "yyyy-MM-dd"));
        return reportDto;
    }

    /**
     * Builds a star-to-count map from rows keyed "star" and "nums". A later row with the same star
     * overwrites an earlier one, and a null or empty list gives an empty map.
     */
    private Map<Integer, Integer> transform2map(List<Map<String, Integer>> starNumsList) {
        Map<Integer, Integer> starNum = new HashMap<>();
        if (CollectionUtils.isNotEmpty(starNumsList)) {
            for (Map<String, Integer> countMap : starNumsList) {
                Integer star = countMap.get("star");
                Integer nums = countMap.get("nums");
                starNum.put(star, nums);
            }
        }
        return starNum;
    }
}
