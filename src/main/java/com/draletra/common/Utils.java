/*
 * Small static helpers: one capitalizes a string's first character, the other builds the icon list
 * for a topic.
 */
package com.draletra.common;

import com.draletra.R;

public class Utils {
    /**
     * Needs a non-empty string, because charAt(0) throws on empty input.
     */
    public static String Capitalize(String str) {
        return Character.toUpperCase(str.charAt(0)) + str.substring(1);
    }

    /**
     * Every slot but the last gets the lecture icon and the last gets the video icon. For example,
     * size 3 gives lecture, lecture, video; size must be at least 1.
     */
    public static int[] getImagesforTopicList(int size){
        int[] imageIds = new int[size];
        for (int i = 0; i < size - 1; i++){
            imageIds[i] = R.drawable.ic_lecture;
        }
        imageIds[size - 1 ] = R.drawable.ic_video;
        return imageIds;
    }
}
