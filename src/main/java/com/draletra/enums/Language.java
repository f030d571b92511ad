package com.draletra.enums;

/**
 * The languages the app teaches, in the order of VideoListShow.videoID's rows.
 */
public enum Language {
    /**
     * These names are shown in the list and sent as the lecture language.
     */
    c, html, css, php, sql, python
}
