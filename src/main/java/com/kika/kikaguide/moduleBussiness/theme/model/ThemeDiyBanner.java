package com.kika.kikaguide.moduleBussiness.theme.model;

/** The "create your own theme" entry shown among store theme cards; it carries no data. */
public class ThemeDiyBanner {
}
