package medical.gzmedical.com.companyproject.ease.common.model;

import com.hyphenate.easeui.domain.EaseEmojicon;
import com.hyphenate.easeui.domain.EaseEmojiconGroupEntity;

import java.util.ArrayList;
import java.util.List;

import medical.gzmedical.com.companyproject.R;

/**
 * The sticker group added to the chat's emoji menu beside the default emoji: the kit's faces sent
 * as big expressions. A received sticker is found again by its identity code (see
 * DemoHelper's emoji provider).
 */
public class EmojiconExampleGroupData {
    private static final int[] icons = new int[]{
            R.drawable.ee_1, R.drawable.ee_2, R.drawable.ee_3, R.drawable.ee_4,
            R.drawable.ee_5, R.drawable.ee_6, R.drawable.ee_7, R.drawable.ee_8,
            R.drawable.ee_9, R.drawable.ee_10, R.drawable.ee_11, R.drawable.ee_12,
            R.drawable.ee_13, R.drawable.ee_14, R.drawable.ee_15, R.drawable.ee_16,
    };

    private static final EaseEmojiconGroupEntity DATA = createData();

    private static EaseEmojiconGroupEntity createData() {
        List<EaseEmojicon> emojicons = new ArrayList<>();
        for (int i = 0; i < icons.length; i++) {
            EaseEmojicon emojicon = new EaseEmojicon(icons[i], null, EaseEmojicon.Type.BIG_EXPRESSION);
            emojicon.setBigIcon(icons[i]);
            emojicon.setName("表情" + (i + 1));
            emojicon.setIdentityCode("em" + (1001 + i));
            emojicons.add(emojicon);
        }
        EaseEmojiconGroupEntity group = new EaseEmojiconGroupEntity(icons[0], emojicons, EaseEmojicon.Type.BIG_EXPRESSION);
        group.setName("大表情");
        return group;
    }

    public static EaseEmojiconGroupEntity getData() {
        return DATA;
    }
}
