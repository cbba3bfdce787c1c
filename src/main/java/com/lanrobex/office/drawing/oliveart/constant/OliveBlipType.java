package com.lanrobex.office.drawing.oliveart.constant;

/**
 * Constants for the types of a blip.
 */
public interface OliveBlipType {
    /**
     * Indicates an error on the blip
     */
    int oliveblipERROR = 0x0000;
    /**
     * Indicates that the type of blip is unknown
     */
    int oliveblipUNKNOWN = 0x0001;
    /**
     * Indicates that the type of blip is an enhanced meta file
     */
    int oliveblipEMF = 0x0002;
    /**
     * Indicates that the type of blip is a windows meta file
     */
    int oliveblipWMF = 0x0003;
    /**
     * Indicates that the type of blip is PICT
     */
    int oliveblipPICT = 0x0004;
    /**
     * Indicates that the type of blip is a JPEG
     */
    int oliveblipJPEG = 0x0005;
    /**
     * Indicates that the type of blip is a PNG
     */
    int oliveblipPNG = 0x0006;
    /**
     * Indicates that the type of blip is a Windows bitmap
     */
    int oliveblipDIB = 0x0007;
    /**
     * Indicates that the type of blip is a TIFF
     */
    int oliveblipTIFF = 0x0011;
    /**
     * Indicates that the type of blip is a CMYK JPEG
     */
    int oliveblipCMYKJPEG = 0x0012;
}
