package com.aries.software.dmv;

/**
 * One row of the section list: the section name and its icon file under assets/roadsign.
 */
public class SectionItemData {
    private String name;
    private String icon;

    public SectionItemData(String name, String icon) {
        this.name = name;
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }
}
