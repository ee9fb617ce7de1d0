/*
 * Read-only tree with three levels: province, then city, then area. Each node has a name and a
 * code. Callers walk it by index from the outer list down to the area.
 */
package com.talrator.app.huideduo.android.bean;

import java.util.List;

/**
 * Provinces, their cities and the cities' areas, read from the city_code.json asset.
 */
public class CitysListBean {

    /**
     * null if the data has no list.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * A province.
     */
    public static class ListBean {

        private String name;
        /**
         * Codes are strings, so leading zeros are kept.
         */
        private String code;
        /**
         * Each province's cities. Callers check it for null before indexing.
         */
        private List<CityBean> city;

        public String getName() {
            return name;
        }

        public String getCode() {
            return code;
        }

        public List<CityBean> getCity() {
            return city;
        }

        /**
         * A city; area is null when the city has no areas.
         */
        public static class CityBean {

            private String name;
            private String code;
            /**
             * Must be checked for null before iterating, since a city may have no areas.
             */
            private List<AreaBean> area;

            public String getName() {
                return name;
            }

            public String getCode() {
                return code;
            }

            public List<AreaBean> getArea() {
                return area;
            }

            /**
             * An area (county) of a city.
             */
            public static class AreaBean {

                private String name;
                private String code;

                public String getName() {
                    return name;
                }

                public String getCode() {
                    return code;
                }
            }
        }
    }
}
