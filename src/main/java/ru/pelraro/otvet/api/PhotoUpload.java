/*
 * Uploaded photo details: three source strings plus size, width and height.
 */
package ru.pelraro.otvet.api;

public class PhotoUpload {

    public String src;

    public String src_big;

    public String src_small;

    public int size;

    public int width;

    public int height;

}
