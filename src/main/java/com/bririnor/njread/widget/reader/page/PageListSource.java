/*
 * Source for a Single that parses chapter index through the owning loader's loadPageList on the
 * subscribing thread and emits the resulting pages.
 */
package com.bririnor.njread.widget.reader.page;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.util.List;

/**
 * 章节内容解析的数据源
 */
class PageListSource implements SingleOnSubscribe<List<TextPage>> {

    /// 所属的页面加载器
    final PageLoader owner;

    final int index;

    PageListSource(PageLoader loader, int index) {
        this.owner = loader;
        this.index = index;
    }

    @Override
    public void subscribe(SingleEmitter<List<TextPage>> e) {
        e.onSuccess(this.owner.loadPageList(index));
    }
}
