package com.peldenia.anaunt.utils;

import java.math.BigDecimal;

/**
 * 金额转换为人民币大写，例如 2400 → "贰仟肆佰元整"，60.5 → "陆拾元伍角"，0 → "零元整"。
 */
public class NumberToCN {
    private static final String[] CN_UPPER_NUMBER = {"零", "壹", "贰", "叁", "肆", "伍", "陆", "柒", "捌", "玖"};
    /** Units inside a group of four digits, from the highest digit down. */
    private static final String[] CN_DIGIT_UNIT = {"仟", "佰", "拾", ""};
    /** Units of the four-digit groups, from the lowest group up. */
    private static final String[] CN_GROUP_UNIT = {"", "万", "亿", "兆"};
    private static final String CN_FULL = "整";
    private static final String CN_ZERO_FULL = "零元整";

    /**
     * Rounds to the fen (two decimals, half up). A zero that stands between two non-zero digits
     * is read once ("1005" → "壹仟零伍元"); zeros at the end of the yuan part are not read.
     */
    public static String number2CNMontrayUnit(BigDecimal numberOfMoney) {
        long fenTotal = numberOfMoney.movePointRight(2).setScale(0, BigDecimal.ROUND_HALF_UP).longValue();
        if (fenTotal == 0) {
            return CN_ZERO_FULL;
        }
        long yuan = fenTotal / 100;
        int jiao = (int) (fenTotal / 10 % 10);
        int fen = (int) (fenTotal % 10);

        StringBuilder sb = new StringBuilder();
        if (yuan > 0) {
            // 按四位一组（个、万、亿、兆）从高到低读
            int groupCount = 0;
            for (long rest = yuan; rest > 0; rest /= 10000) {
                groupCount++;
            }
            boolean zeroPending = false;
            for (int g = groupCount - 1; g >= 0; g--) {
                int group = (int) (yuan / pow10000(g) % 10000);
                if (group == 0) {
                    zeroPending = true;
                    continue;
                }
                // 组内开头有零（如 10005 的 "0005"）时，也要读一个"零"
                if (sb.length() > 0 && (zeroPending || group < 1000)) {
                    sb.append(CN_UPPER_NUMBER[0]);
                }
                appendGroup(sb, group);
                sb.append(CN_GROUP_UNIT[g]);
                zeroPending = false;
            }
            sb.append("元");
        }
        if (jiao == 0 && fen == 0) {
            sb.append(CN_FULL);
            return sb.toString();
        }
        if (jiao > 0) {
            sb.append(CN_UPPER_NUMBER[jiao]).append("角");
        } else if (yuan > 0) {
            sb.append(CN_UPPER_NUMBER[0]);
        }
        if (fen > 0) {
            sb.append(CN_UPPER_NUMBER[fen]).append("分");
        }
        return sb.toString();
    }

    /** Reads one group of 1 to 9999, e.g. 2400 → "贰仟肆佰", 1005 → "壹仟零伍". */
    private static void appendGroup(StringBuilder sb, int group) {
        boolean zeroPending = false;
        boolean started = false;
        for (int i = 0; i < 4; i++) {
            int digit = group / (int) Math.pow(10, 3 - i) % 10;
            if (digit == 0) {
                zeroPending = started;
                continue;
            }
            if (zeroPending) {
                sb.append(CN_UPPER_NUMBER[0]);
            }
            sb.append(CN_UPPER_NUMBER[digit]).append(CN_DIGIT_UNIT[i]);
            zeroPending = false;
            started = true;
        }
    }

    private static long pow10000(int n) {
        long p = 1;
        for (int i = 0; i < n; i++) {
            p *= 10000;
        }
        return p;
    }
}
