/*
 * Builds a short spelling of a name from the first letter of each Chinese character's pinyin,
 * leaving other characters as they are.
 */
package com.fenletra.utils;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import org.apache.commons.lang3.ArrayUtils;

/**
 * 汉字转拼音工具类
 */
public final class PingYinUtil {

    private PingYinUtil() {
    }

    /**
     * 取每个汉字拼音的首字母，其他字符原样保留，如 "北京Mall" 得到 "bjMall"
     */
    public static String getFirstSpell(String name) {
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        StringBuilder spell = new StringBuilder();
        try {
            for (char c : name.toCharArray()) {
                // pinyin4j returns null for characters with no pinyin, which ArrayUtils.isEmpty
                // treats as empty; for characters with several readings only the first is used.
                String[] pinyins = PinyinHelper.toHanyuPinyinStringArray(c, format);
                spell.append(ArrayUtils.isEmpty(pinyins) ? c : pinyins[0].charAt(0));
            }
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            // The output format is fixed above, so this checked exception is not expected;
            // rethrowing it unchecked means callers need not declare it.
            throw new IllegalStateException(e);
        }
        return spell.toString();
    }
}
