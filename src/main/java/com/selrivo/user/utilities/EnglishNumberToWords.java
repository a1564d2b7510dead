/*
 * Converts a long to English words. It splits the number into three-digit groups from the low end,
 * names each group below a thousand, and adds its scale word.
 */
package com.selrivo.user.utilities;

/**
 * Writes a whole number in English words, lower case: 2 is "two", 115 is "one hundred fifteen".
 */
public class EnglishNumberToWords {

    private static final String[] UNITS = {"zero", "one", "two", "three", "four", "five", "six", "seven", "eight", "nine", "ten",
            "eleven", "twelve", "thirteen", "fourteen", "fifteen", "sixteen", "seventeen", "eighteen", "nineteen"};
    private static final String[] TENS = {"", "", "twenty", "thirty", "forty", "fifty", "sixty", "seventy", "eighty", "ninety"};
    private static final String[] SCALES = {"", " thousand", " million", " billion"};

    public static String convert(long number) {
        if (number < 0) return "minus " + convert(-number);
        // Values under 1000, including 0, skip the loop; otherwise 0 would come out as an empty
        // string.
        if (number < 1000) return belowThousand((int) number);
        StringBuilder words = new StringBuilder();
        // Example: 1,002,003 gives groups 3, 2 and 1, named "three", "two thousand" and "one
        // million". Each is inserted in front, giving "one million two thousand three".
        for (int scale = 0; number > 0; scale++, number /= 1000) {
            int group = (int) (number % 1000);
            // Zero groups are skipped, so 1,000,005 reads "one million five" with no "zero
            // thousand".
            if (group == 0) continue;
            String part = belowThousand(group) + SCALES[scale];
            words.insert(0, words.length() == 0 ? part : part + " ");
        }
        return words.toString();
    }

    private static String belowThousand(int number) {
        if (number < 20) return UNITS[number];
        if (number < 100) return TENS[number / 10] + (number % 10 == 0 ? "" : " " + UNITS[number % 10]);
        // Example: 305 gives "three hundred five", with no "and" between the parts.
        return UNITS[number / 100] + " hundred" + (number % 100 == 0 ? "" : " " + belowThousand(number % 100));
    }
}
