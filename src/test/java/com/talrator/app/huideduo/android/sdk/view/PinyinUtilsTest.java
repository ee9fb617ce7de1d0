/*
 * Fixes getFirstSpell, which turns Chinese text into lowercase pinyin initials. It also shows how
 * the lists build their letter groups from those initials: sort by the initials, then group by the
 * first initial upper-cased, in order of first appearance.
 */
package com.talrator.app.huideduo.android.sdk.view;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Pinyin initials the customer and category searches match against, and the letter groups. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PinyinUtilsTest {

    @Test
    public void initialsOfNamesIncludingRareCharactersAndMixedText() {
        assertEquals("zs", PinyinUtils.getFirstSpell("张三"));
        // A two-character surname still gives one letter per character, so four characters give
        // four letters.
        assertEquals("oynn", PinyinUtils.getFirstSpell("欧阳娜娜"));
        // 婧 璐 琪 晗 钰 芮 are outside GB2312's pinyin-ordered first level
        assertEquals("jlqhyr", PinyinUtils.getFirstSpell("婧璐琪晗钰芮"));
        // every initial letter, from its first character on
        assertEquals("abcdefghjklmnopqrstwxyz", PinyinUtils.getFirstSpell("阿八擦大额发嘎哈鸡卡拉妈那哦怕七然撒他挖西鸭杂"));
        // ASCII letters and digits kept as typed, punctuation dropped
        assertEquals("A1hdsgsc", PinyinUtils.getFirstSpell("A1号档（蔬果）·生菜"));
    }

    @Test
    public void namesSortIntoLetterGroupsInAlphabeticalOrder() {
        List<String> names = new ArrayList<>(Arrays.asList(
                "周杰", "王芳", "陈静", "李娜", "阿强", "张伟", "刘洋", "韩梅", "婧怡", "黄磊"));
        // The sort key is the string of initials, not the name itself, so names within a group are
        // ordered by their full initials.
        names.sort(Comparator.comparing(PinyinUtils::getFirstSpell));

        Map<String, List<String>> groups = new LinkedHashMap<>();
        for (String name : names) {
            // The group key is the first initial upper-cased. LinkedHashMap keeps groups in the
            // order they first appear, which after the sort is alphabetical.
            String letter = PinyinUtils.getFirstSpell(name).substring(0, 1).toUpperCase();
            groups.computeIfAbsent(letter, k -> new ArrayList<>()).add(name);
        }

        // The ten names give the initials aq, cj, hl, hm, jy, ln, ly, wf, zj and zw, which makes
        // seven groups.
        assertEquals(Arrays.asList("A", "C", "H", "J", "L", "W", "Z"), new ArrayList<>(groups.keySet()));
        // hl sorts before hm, so these two come out in the reverse of their input order.
        assertEquals(Arrays.asList("黄磊", "韩梅"), groups.get("H"));
        assertEquals(Arrays.asList("李娜", "刘洋"), groups.get("L"));
        // zj sorts before zw, and ln before ly in the line above.
        assertEquals(Arrays.asList("周杰", "张伟"), groups.get("Z"));
    }
}
