/*
 * One laid-out page: the chapter title for the top band and the text lines drawn in order.
 */
package com.bririnor.njread.widget.reader.page;

import java.util.List;

/**
 * 排版后的一页：章节标题和本页的各行文字
 */
public final class TextPage {
    final String title;
    final List<String> lines;

    TextPage(String title, List<String> lines) {
        this.title = title;
        this.lines = lines;
    }
}
