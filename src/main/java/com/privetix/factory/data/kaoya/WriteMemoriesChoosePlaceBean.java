/*
 * Pairs one city with the list of exam venues in it; the list stays null until set.
 */
package com.privetix.factory.data.kaoya;

import java.util.List;

/**
 * 考点：city 城市，school 该城市的考场
 */
public class WriteMemoriesChoosePlaceBean {
    private String city;
    /**
     * Plain venue names only, with no id for each venue.
     */
    private List<String> school;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public List<String> getSchool() {
        return school;
    }

    public void setSchool(List<String> school) {
        this.school = school;
    }
}
