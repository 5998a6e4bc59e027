// Stand-in for AndroidPicker's address entity (city): the name read from the app's city data.
package com.github.gzuliyujiang.wheelpicker.entity;

public class CityEntity {
    private final String name;

    public CityEntity(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
