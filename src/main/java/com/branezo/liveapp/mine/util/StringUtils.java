/*
 * Static helpers for two jobs: cleaning and splitting HTML rich text, and checking text typed into
 * TextView and EditText fields. The HTML cleanup relies on manageP, which finds opening <p...>
 * tags with a regex and replaces every copy of each match. removeFirstAndLast_P turns those tags
 * into <br><br> and strips closing tags. The input checks trim the field text first and hand phone
 * and password patterns to RegexUtils.
 */
package com.branezo.liveapp.mine.util;

import android.widget.EditText;
import android.widget.TextView;

import com.branezo.liveapp.commom.util.RegexUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {

    /**
     * 去除</p>标签并且替换首个空段落
     *
     * @param html 待处理的html字符串
     * @return 处理后的html字符串
     */
    public static String removeFirstAndLast_P(String html) {

        // Each opening <p...> becomes a paragraph break, so '<p style=x>a</p><p>b</p>' becomes
        // '<br><br>a<br><br>b' once the closing tags are removed below.
        html = manageP(html, "<br><br>", 1);
        html = html.replace("</p>", "");
        // Word-style <o:p> tags start with '<o', so the <p pattern in manageP never matches them
        // and they are removed here instead.
        html = html.replace("<o:p>", "");
        html = html.replace("</o:p>", "");
        // Drops the break produced by a leading paragraph, turning the example above into
        // 'a<br><br>b'; 8 is the length of '<br><br>'.
        if (html.startsWith("<br><br>")) {
            html = html.substring(8);
        }
        return html;
    }

    /**
     * 去除第一个<p.../>标签并且不影响其在html中的位置
     */
    private static String removeFirstP(String html) {
        try {
            if (html.startsWith("<p")) {

                // firstend points just past the first closing tag; when that is the end of the
                // string, the html is one paragraph and comes back unchanged.
                int firstend = html.indexOf("</p>") + 4;
                if (firstend >= html.length()) {

                    return html;
                } else {

                    String firstStr = html.substring(0, firstend);
                    String lastStr = html.substring(firstend);
                    // Only the head slice is cleaned, so <p> tags later in the string keep their
                    // place.
                    firstStr = manageP(firstStr, "", 1);
                    firstStr = firstStr.replace("</p>", "");
                    return firstStr + lastStr;
                }
            } else {

                return html;
            }
        } catch (Exception e) {

            // Any exception falls through to the final return, which gives back the input
            // unchanged.
            e.printStackTrace();
        }
        return html;
    }

    /**
     * 去除最后一个<p.../>和</p>标签
     */
    private static String removeLastP(String html) {
        try {
            if (html.contains("</p>")) {

                // Text before the final opening tag is kept verbatim. If there is a </p> but no
                // '<p', lastP is -1, substring throws, and the catch returns the input as it was.
                int lastP = html.lastIndexOf("<p");
                String frontStr = html.substring(0, lastP);
                String lastStr = html.substring(html.lastIndexOf("<p"));
                lastStr = manageP(lastStr, "", 1);
                lastStr = lastStr.replace("</p>", "");
                return frontStr + lastStr;
            } else {

                return html;
            }
        } catch (Exception e) {

            e.printStackTrace();
        }
        return html;
    }

    // deal with the <p style=xxx> tags by replacing them with toLabel
    // mode==2 且存在<p...>标签时直接返回null，否则把<p...>替换为toLabel
    private static String manageP(String label, String toLabel, int mode) {

        // Matches '<p', then any characters other than '>', then the closing '>'.
        String reg = "<p[^\\>]*\\>";
        Pattern pm = Pattern.compile(reg);
        Matcher mc = pm.matcher(label);
        while (mc.find()) {

            // Mode 2 returns null on the first match without replacing anything; every call in
            // this class passes mode 1.
            if (mode == 2) {

                return null;
            }
            // String.replace swaps every copy of the matched tag at once. The matcher still scans
            // the original text, so later copies are found again and replaced with no further
            // effect.
            label = label.replace(mc.group(), toLabel);
        }

        return label;
    }

    /**
     * 从html中获取到最后一个带src的img的地址
     *
     * @param html 待处理的html
     */
    public static String getImgSrc(String html) {

        // group(2) holds everything between 'img' and the end of the tag; the src attribute is
        // searched for inside it.
        String regex = "<(img|IMG)(.*?)(/>|></img>|>)";
        Pattern patternImg = Pattern.compile(regex);
        Matcher matcherImg = patternImg.matcher(html);

        String img = null;
        boolean st = matcherImg.find();// 判断系列中是否存在满足正则表达式的一部分
        if (st) {

            // Every tag is visited and img is overwritten on each src found, so for two images
            // a.png then b.png the result is b.png. The result is null when no tag has a src.
            do {

                String Img = matcherImg.group(2);// 获取单个img
                // Either quote type is accepted; group(3) is the address between the quotes.
                String imgRegex = "(src|SRC)=(\"|\')(.*?)(\"|\')";// 获取src中的图片地址
                Pattern patternImg1 = Pattern.compile(imgRegex);
                Matcher matcherImg1 = patternImg1.matcher(Img);
                if (matcherImg1.find()) {

                    // 获取图片的地址
                    img = matcherImg1.group(3);
                }
                st = matcherImg.find();// 判断系列中是否存在满足正则表达式的另一部分
            } while (st);
        }

        return img;
    }

    /**
     * 根据img标签切割字符串
     */
    public static List<String> cutStringByImgTag(String str) {

        // 判断HTML代码中是否有<img>标签
        Pattern p_image;
        Matcher m_image;
        List<String> pics = new ArrayList<>();
        // Only double-quoted src values match here, while getImgSrc also accepts single quotes.
        String regEx_img = "<img.*?src=\\\"(.*?)\\\".*?>"; // 图片链接地址
        p_image = Pattern.compile(regEx_img);
        m_image = p_image.matcher(str);
        String begin;
        String end;
        int position = 0;
        // position trails the end of the previous tag, so text between tags is added before each
        // tag. For example, 'ab<img src="x">cd' yields 'ab', the tag, then 'cd'.
        while (m_image.find()) {

            if (m_image.start() > position) {

                begin = str.substring(position, m_image.start());
                // 把文字加进list里
                pics.add(begin);
            }

            // 把img 加进list 里
            end = str.substring(m_image.start(), m_image.end());
            pics.add(end);
            position = m_image.end();
        }
        // Adds the trailing text. An empty input gives an empty list, since position and length
        // are both 0.
        if (position != str.length()) {

            // 把末端的文字加进去
            end = str.substring(position, str.length());
            pics.add(end);
        }

        return pics;
    }


    /**
     * 处理名称中带·的
     */
    public static String getName(String name) {
        if (isNotNull(name)) {
            // Keeps the part after the last '·', so 'A·B·C' gives 'C'. split drops trailing empty
            // parts, so 'A·' gives 'A', and a lone '·' yields zero parts and the name comes back
            // unchanged.
            String[] split = name.split("·");
            if (split.length != 0)
                name = split[split.length - 1];
        }

        return name;
    }

    public static boolean isNotNull(String str) {

        // null and empty both count as not set; whitespace-only strings count as set.
        return str != null && str.length() != 0;
    }

    public static boolean isNotNull(TextView tv) {

        // The view overloads trim first, so whitespace-only text counts as empty, unlike the
        // String overload.
        return tv.getText().toString().trim().length() != 0;
    }

    public static boolean isNotNull(EditText et) {

        return et.getText().toString().trim().length() != 0;
    }

    /**
     * Empty text is not blank and whitespace-only text is. Otherwise only the space character
     * counts, so 'ab c' is true but 'a<tab>b' is false.
     */
    public static boolean containsBlank(EditText et) {
        String str = et.getText().toString();
        if (str.length() == 0)
            return false;
        if (str.trim().length() == 0)
            return true;
        return str.contains(" ");
    }

    /**
     * @function 判断是否是密码格式
     */
    public static boolean checkPassword(EditText et) {

        String input = et.getText().toString().trim();
        return RegexUtils.checkPassword(input);
    }

    public static boolean equalsPassword(EditText et1, EditText et2) {

        // Both sides are trimmed, so ' abc' and 'abc ' count as equal.
        return et1.getText().toString().trim().equals(et2.getText().toString().trim());
    }

    public static boolean isPhone(EditText et) {

        String phone = et.getText().toString().trim();
        return RegexUtils.checkMobile(phone);
    }

    public static boolean isPhone(String phone) {
        return RegexUtils.checkMobile(phone);
    }

    public static boolean isVerifyCode(EditText et) {

        String str = et.getText().toString().trim();
        // Requires exactly six characters that pass isNumber; a leading sign counts toward the
        // length, so '+12345' passes.
        return isNotNull(str) && isNumber(str) && str.length() == 6;
    }

    public static boolean isNumber(String str) {
        // The digit part may be empty, so '', '-' and '+' all match.
        Pattern p = Pattern.compile("^[-\\+]?[\\d]*$");
        return p.matcher(str).matches();
    }

    public static String trim(String str) {
        // Removes every space, not just those at the ends: ' a b ' becomes 'ab'. null and empty
        // come back unchanged.
        return isNotNull(str) ? str.replace(" ", "") : str;
    }

    public static String trim2One(String str) {
        if (isNotNull(str)) {
            // Tokenizing on spaces skips runs of them, so 'a   b ' becomes 'a b'. Only the space
            // character is a delimiter, so tabs are kept.
            StringTokenizer st = new StringTokenizer(str, " ");
            str = "";
            while (st.hasMoreTokens()) {
                str += (st.nextToken() + " ");
            }
            str = str.trim();
        }

        return str;
    }
}
