package com.calretec.lw16.liwang.liwang_business.select_contact_mvp;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * Turns Chinese characters into pinyin (pinyin4j), for sorting and searching contacts.
 */
public class CharacterPrices {

    private static CharacterPrices instance;

    private final HanyuPinyinOutputFormat format;

    private CharacterPrices() {
        format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
    }

    public static synchronized CharacterPrices getInstance() {
        if (instance == null) {
            instance = new CharacterPrices();
        }
        return instance;
    }

    /**
     * Returns chs with every Chinese character replaced by its pinyin in lower case without tone
     * (the first reading of a character with several); other characters stay as they are. For
     * example "张三" gives "zhangsan" and "Tom张" gives "Tomzhang". Null or empty input gives
     * null.
     */
    public String getSelling(String chs) {
        if (chs == null || chs.length() == 0) {
            return null;
        }
        StringBuilder buffer = new StringBuilder();
        for (int i = 0; i < chs.length(); i++) {
            char c = chs.charAt(i);
            String[] pinyin = null;
            try {
                pinyin = PinyinHelper.toHanyuPinyinStringArray(c, format);
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                e.printStackTrace();
            }
            if (pinyin != null && pinyin.length > 0) {
                buffer.append(pinyin[0]);
            } else {
                buffer.append(c);
            }
        }
        return buffer.toString();
    }
}
