/*
 * Drives a category's book list. The filter and sort setters only store values in fields, and
 * loadPage sends those values with groupId and categoryId to NJReadApi.searchBooksSorted. It hands
 * the result to a CategoryBookCallback that knows the requested page. The constructor attaches
 * this presenter to its view and starts with the "hot" sort key. onStart shows the title as a
 * toast, and clearDisposables asks fetchCategories for this category's options through a
 * CategoryOptionsCallback. Both of those first check that the view exists and is attached.
 */
package com.bririnor.njread.ui.detail.category;

import com.bririnor.njread.api.NJReadApi;
import com.bririnor.njread.bean.CategoryDetailParam;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

/**
 * 分类二级界面
 */
public final class CategoryPresenter extends CategoryDetailPresenter {
    private final CategoryDetailView listener;
    private final String title;
    private final long categoryId;
    private final long groupId;

    private Integer wordCount;
    private Long lastId;
    private String sortKey;
    private int loadState;

    /**
     * Option lists, reachable from outside through the static getters below. Each entry takes a
     * label, a value and a number, which is 1 for every status entry and 2 for every sort entry.
     */
    private final ArrayList<CategoryDetailParam> statusItems = CollectionsKt.arrayListOf(
            new CategoryDetailParam("全部", null, 1),
            new CategoryDetailParam("完结", "1", 1),
            new CategoryDetailParam("连载", "0", 1)
    );

    private final ArrayList<CategoryDetailParam> sortItems = CollectionsKt.arrayListOf(
            new CategoryDetailParam("按人气", "hot", 2),
            new CategoryDetailParam("按收藏", "favorites", 2)
    );

    public final CategoryDetailView getListener() {
        return this.listener;
    }

    public static final ArrayList<CategoryDetailParam> getStatusItems(CategoryPresenter presenter) {
        return presenter.statusItems;
    }

    public static final ArrayList<CategoryDetailParam> getSortItems(CategoryPresenter presenter) {
        return presenter.sortItems;
    }

    @Override
    public void loadPage(int page) {
        this.loadState = 1;
        // mask 64: the seventh argument takes its default value
        NJReadApi.searchBooksSorted$default(NJReadApi.Companion.getINSTANCE(), this.groupId, page, this.categoryId,
                this.lastId, this.wordCount, this.sortKey, null, new CategoryBookCallback(this, page), this, 64, null);
    }

    @Override
    public void filterByStatus(Integer status) {
        // None of the setters loads anything. The stored value is sent only by the next loadPage
        // call, so callers change a filter and then reload.
        this.wordCount = status;
    }

    @Override
    public void filterBySubCategory(Long categoryId) {
        this.lastId = categoryId;
    }

    @Override
    public void sortBy(String sort) {
        this.sortKey = sort;
    }

    @Override
    public void onStart() {
        if (this.listener != null) {
            CategoryDetailView categoryDetailView = this.listener;
            if (categoryDetailView.isAttached()) {
                this.listener.showToast(this.title);
            }
        }
    }

    @Override
    public void clearDisposables() {
        if (this.listener != null) {
            CategoryDetailView categoryDetailView = this.listener;
            if (categoryDetailView.isAttached()) {
                NJReadApi.ApiCallback apiCallback = (NJReadApi.ApiCallback) new CategoryOptionsCallback(this);
                NJReadApi.Companion.getINSTANCE().fetchCategories(this.categoryId, apiCallback, this);
            }
        }
    }

    public CategoryPresenter(CategoryDetailView listener, String title, long categoryId, long groupId) {
        this.listener = listener;
        this.title = title;
        this.categoryId = categoryId;
        this.groupId = groupId;
        if (this.listener != null) {
            this.listener.attachView(this);
        }

        // Matches the first sort entry, so a load made before any sortBy call is ordered as "按人气"
        // (by popularity).
        this.sortKey = "hot";
        this.loadState = 1;
    }
}
