/*
 * Four consecutive int codes, 0 to 3; olivecxstyleNone takes 3, not 0.
 */
package com.lanrobex.office.drawing.oliveart.constant;

public interface OliveCxStyle {
    int olivecxstyleStraight = 0;
    int olivecxstyleBent = 1;
    int olivecxstyleCurved = 2;
    int olivecxstyleNone = 3;
}
