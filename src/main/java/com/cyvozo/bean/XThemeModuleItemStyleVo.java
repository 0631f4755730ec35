package com.cyvozo.bean;

/**
 * How a module row is laid out: its top and bottom padding in px.
 */
public class XThemeModuleItemStyleVo {
    private int paddingTop;
    private int paddingBottom;

    public int getPaddingTop() {
        return paddingTop;
    }

    public void setPaddingTop(int paddingTop) {
        this.paddingTop = paddingTop;
    }

    public int getPaddingBottom() {
        return paddingBottom;
    }

    public void setPaddingBottom(int paddingBottom) {
        this.paddingBottom = paddingBottom;
    }
}
