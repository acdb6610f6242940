/*
 * Row model for detail lists; the adapter's view type is the contentType.
 */
package com.lanrelor.rubik.healthpedia.model;

import zj.health.patient.model.MultiTypeViewTypeListener;

/**
 * A row of a detail page (DetailAdapter): a title row (contentType 0) or a content row
 * (contentType 1), both showing text. type picks how a content row shows it: 0 formatted
 * (each paragraph indented), 1 as it is.
 */
public class DetailModel implements MultiTypeViewTypeListener {
    public String text;
    public int contentType;
    public int type;

    public String getContent() {
        return text;
    }

    public String getFormattedContent() {
        // Puts two ideographic spaces (U+3000) before the text and after every newline, so "a\nb"
        // gets both lines indented by two full-width spaces. null stays null.
        return text == null ? null : "\u3000\u3000" + text.replace("\n", "\n\u3000\u3000");
    }

    @Override
    public int getViewType() {
        return contentType;
    }
}
