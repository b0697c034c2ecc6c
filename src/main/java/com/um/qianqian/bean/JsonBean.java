package com.um.qianqian.bean;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

/** A province of assets/province.json, the first column of the region picker. */
public class JsonBean implements IPickerViewData {

    private String name;
    private List<CityListBean> cityList;

    @Override
    public String getPickerViewText() {
        return name;
    }

    public List<CityListBean> getCityList() {
        return cityList;
    }

    public static class CityListBean {

        private String name;
        private List<String> area;

        public String getName() {
            return name;
        }

        public List<String> getArea() {
            return area;
        }
    }
}
