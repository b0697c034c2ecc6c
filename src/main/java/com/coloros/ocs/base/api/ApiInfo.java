/*
 * Holds an API's name, its integer version and a list of Feature values. All three are set once in
 * the constructor and read back through getters.
 */
package com.coloros.ocs.base.api;

import com.coloros.ocs.base.common.Feature;

import java.util.List;

public class ApiInfo {
    private String name;
    private int version;
    private List<Feature> features;

    public ApiInfo(String name, int version, List<Feature> features) {
        this.name = name;
        this.version = version;
        this.features = features;
    }

    public List<Feature> getFeatures() {
        return features;
    }

    public String getName() {
        return name;
    }

    public int getVersion() {
        return version;
    }
}
