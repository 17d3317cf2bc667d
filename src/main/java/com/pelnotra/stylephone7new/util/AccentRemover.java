/*
 * Maps accented lowercase vowels and 'đ' to their plain letter, one character at a time.
 * removeAccent looks the character up by its index in one concatenated string and picks the letter
 * from that index's range. removeAccentString lowercases first, converts, then restores an
 * uppercase input's case and returns a one-character string.
 */
package com.pelnotra.stylephone7new.util;

public class AccentRemover {

    public static char removeAccent(char ch) {
        int position;
        char nonAccentChar = ch;

        if (ch == ' ')
            nonAccentChar = ' ';
        else {
            // Linear scan. When nothing matches, the loop ends with position equal to the string
            // length, 68, which falls outside every range below and leaves ch unchanged; for
            // example 'b' stays 'b'.
            for (position = 0; position < allAccentChars.length(); position++) {
                if (allAccentChars.charAt(position) == ch) break;
            }

            // The ranges follow the order and sizes of the arrays joined in allAccentChars: 17
            // a-forms (0–16), 11 e (17–27), 5 i, 17 o, 11 u, 5 y, then 'đ' at 66 and space at 67.
            // Reordering or resizing an array shifts these bounds.
            if (position >= 0 && position <= 67) {
                if (position == 66)
                    nonAccentChar = 'd';
                else if (position >= 0 && position <= 16)
                    nonAccentChar = 'a';
                else if (position >= 17 && position <= 27)
                    nonAccentChar = 'e';
                else if (position >= 28 && position <= 32)
                    nonAccentChar = 'i';
                else if (position >= 33 && position <= 49)
                    nonAccentChar = 'o';
                else if (position >= 50 && position <= 60)
                    nonAccentChar = 'u';
                else if (position >= 61 && position <= 65)
                    nonAccentChar = 'y';
            }
        }

        return nonAccentChar;
    }

    public static String removeAccentString(char ch) {
        boolean isUpperCase = false;

        // Only lowercase forms are in the table, so 'Ấ' is lowered to 'ấ' (index 7), mapped to
        // 'a', and returned as "A".
        if (Character.isUpperCase(ch)) {
            isUpperCase = true;
            ch = Character.toLowerCase(ch);
        }

        char nonAccentChar = AccentRemover.removeAccent(ch);
        return String.valueOf(
                isUpperCase ? Character.toUpperCase(nonAccentChar) : nonAccentChar);
    }

    private static char[] aAccents = {'à', 'á', 'ạ', 'ả', 'ã', 'â', 'ầ', 'ấ',
            'ậ', 'ẩ', 'ẫ', 'ă', 'ằ', 'ắ', 'ặ', 'ẳ', 'ẵ'};

    private static char[] eAccents = {'ê', 'ề', 'ế', 'ệ', 'ể', 'ễ', 'è', 'é',
            'ẹ', 'ẻ', 'ẽ'};

    private static char[] iAccents = {'ì', 'í', 'ị', 'ỉ', 'ĩ'};

    private static char[] oAccents = {'ò', 'ó', 'ọ', 'ỏ', 'õ', 'ô', 'ồ', 'ố',
            'ộ', 'ổ', 'ỗ', 'ơ', 'ờ', 'ớ', 'ợ', 'ở', 'ỡ'};

    private static char[] uAccents = {'ù', 'ú', 'ụ', 'ủ', 'ũ', 'ư', 'ừ', 'ứ',
            'ự', 'ử', 'ữ'};

    private static char[] yAccents = {'ỳ', 'ý', 'ỵ', 'ỷ', 'ỹ'};

    private static char[] dAndSpace = {'đ', ' '};

    /**
     * Static initializers run in textual order, so this field must stay declared after the arrays
     * it joins, or they would still be null when it is built.
     */
    private static String allAccentChars =
            String.valueOf(aAccents, 0, aAccents.length) +
                    String.valueOf(eAccents, 0, eAccents.length) +
                    String.valueOf(iAccents, 0, iAccents.length) +
                    String.valueOf(oAccents, 0, oAccents.length) +
                    String.valueOf(uAccents, 0, uAccents.length) +
                    String.valueOf(yAccents, 0, yAccents.length) +
                    String.valueOf(dAndSpace, 0, dAndSpace.length);
}
