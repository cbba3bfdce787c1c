/*
 * Kinds of slide placeholder, with None for no placeholder, plus title, body, footer, media and
 * similar slots.
 */
package com.lanrobex.office.powerpoint.styles.values;

public enum PlaceholderType {
    None,
    Title,
    Body,
    CenteredTitle,
    Subtitle,
    DateTime,
    SlideNumber,
    Footer,
    Header,
    Object,
    Chart,
    Table,
    ClipArt,
    Diagram,
    Media,
    SlideImage,
    Picture
}
