/*
 * Turn styles, stored by ordinal, so their order matters.
 */
package com.bririnor.njread.widget.reader.page;

/**
 * 翻页方式
 */
public enum PageMode {
    SIMULATION, SCROLL, SLIDE
}
