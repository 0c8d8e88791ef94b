/*
 * Immutable value holding a search keyword's title, link and image. Gson fills the title from the
 * JSON key "word", while image and link map to keys of the same name.
 */
package com.bririnor.njread.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SearchKeyword implements Serializable {
    private final String image;
    private final String link;
    @SerializedName("word")
    private final String title;

    public SearchKeyword(String title, String link, String image) {
        this.title = title;
        this.link = link;
        this.image = image;
    }

    public final String getImage() {
        return this.image;
    }

    public final String getLink() {
        return this.link;
    }

    public final String getTitle() {
        return this.title;
    }
}
