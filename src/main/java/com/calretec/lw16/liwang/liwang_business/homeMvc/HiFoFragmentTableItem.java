package com.calretec.lw16.liwang.liwang_business.homeMvc;

/**
 * One tab of the home screen: its name (also its tag), icon and fragment.
 */
public class HiFoFragmentTableItem {
    private String name;
    private int iconResourceId;
    private Class<?> fragment;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIconResourceId() {
        return iconResourceId;
    }

    public void setIconResourceId(int iconResourceId) {
        this.iconResourceId = iconResourceId;
    }

    public Class<?> getFragment() {
        return fragment;
    }

    public void setFragment(Class<?> fragment) {
        this.fragment = fragment;
    }
}
