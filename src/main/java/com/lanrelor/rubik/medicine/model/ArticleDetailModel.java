/*
 * Copies an article reply's fields. imageUrl and content become empty text when missing, while
 * extra keeps whatever raw value the server sent, or null.
 */
package com.lanrelor.rubik.medicine.model;

import org.json.JSONObject;

/**
 * An article's page: its big photo, its body (HTML) and what the server adds ("extra", if any).
 */
public class ArticleDetailModel {
    public String imageUrl;
    public String content;
    public Object extra;

    public ArticleDetailModel(JSONObject json) {
        imageUrl = json.optString("big_photo");
        content = json.optString("content");
        extra = json.opt("extra");
    }
}
