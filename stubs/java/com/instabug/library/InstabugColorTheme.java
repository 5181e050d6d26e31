// Stand-in for com.instabug.library.InstabugColorTheme (Instabug SDK; not served).
package com.instabug.library;

public enum InstabugColorTheme {
    InstabugColorThemeLight, InstabugColorThemeDark
}
