// Stand-in for the Pangolin ad SDK (not the real SDK): only the members this project calls.
package com.bytedance.sdk.openadsdk;

public class FilterWord {
    private final String name;

    public FilterWord(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
