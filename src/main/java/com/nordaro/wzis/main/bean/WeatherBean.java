/*
 * Parsed weather answer: a success flag and a list of entries, each with a city name, day and
 * night temperatures and a day weather text.
 */
package com.nordaro.wzis.main.bean;

import java.util.List;

/**
 * 天气 (GetWeatherByCity): data[0] city, nighttemp, daytemp, dayweather.
 */
public class WeatherBean {

    private boolean success;
    private List<DataBean> data;

    public boolean isSuccess() {
        return success;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String city;
        /**
         * Temperatures are kept as strings, so any parsing or unit comes from the caller.
         */
        private String nighttemp;
        private String daytemp;
        private String dayweather;

        public String getCity() {
            return city;
        }

        public String getNighttemp() {
            return nighttemp;
        }

        public String getDaytemp() {
            return daytemp;
        }

        public String getDayweather() {
            return dayweather;
        }
    }
}
