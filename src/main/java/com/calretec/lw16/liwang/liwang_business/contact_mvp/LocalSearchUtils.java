package com.calretec.lw16.liwang.liwang_business.contact_mvp;

import com.calretec.lw16.liwang.liwang_business.select_contact_mvp.CharacterPrices;
import com.calretec.lw16.liwang.liwang_business.selectperson_mvc.PeopleEntity;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Searches a contact list as the user types.
 */
public class LocalSearchUtils {

    /**
     * Returns, in list order, the contacts whose name, phone number (spaces ignored), full pinyin
     * of the name or pinyin initials of the name contain what was typed (letters in any case).
     * For example "zs", "zhang", "张" and "138" each find 张三 with phone 138 0000 0000. A blank
     * query gives an empty list.
     */
    public static ArrayList<PeopleEntity> searchGroup(CharSequence str, ArrayList<PeopleEntity> list) {
        ArrayList<PeopleEntity> result = new ArrayList<>();
        String key = str.toString().replace(" ", "").toLowerCase(Locale.getDefault());
        if (key.length() == 0) {
            return result;
        }
        CharacterPrices characterPrices = CharacterPrices.getInstance();
        for (PeopleEntity entity : list) {
            String name = entity.getName();
            String phone = entity.getPhone();
            if (phone != null && phone.replace(" ", "").contains(key)) {
                result.add(entity);
                continue;
            }
            if (name == null) {
                continue;
            }
            String plainName = name.replace(" ", "").toLowerCase(Locale.getDefault());
            if (plainName.contains(key)) {
                result.add(entity);
                continue;
            }
            String selling = characterPrices.getSelling(plainName);
            if (selling != null && selling.contains(key)) {
                result.add(entity);
                continue;
            }
            if (initials(characterPrices, plainName).contains(key)) {
                result.add(entity);
            }
        }
        return result;
    }

    /**
     * The first letter of each character's pinyin, e.g. "张三" gives "zs".
     */
    private static String initials(CharacterPrices characterPrices, String name) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < name.length(); i++) {
            String selling = characterPrices.getSelling(String.valueOf(name.charAt(i)));
            if (selling != null) {
                builder.append(selling.charAt(0));
            }
        }
        return builder.toString();
    }
}
