/*
 * Wraps a list of hospitals, each a flat record of id, name, thumbnail, level, owner, address and
 * coordinates, all held as strings.
 */
package medical.gzmedical.com.companyproject.bean;

import java.util.List;

/**
 * 医院列表（推荐医院、附近医院、按疾病找医院）
 */
public class StarHospitalBean {

    /**
     * Null until set, so check it before iterating.
     */
    private List<StarHospital> hospital_list;

    public List<StarHospital> getHospital_list() {
        return hospital_list;
    }

    public void setHospital_list(List<StarHospital> hospital_list) {
        this.hospital_list = hospital_list;
    }

    /**
     * 一家医院：缩略图是相对路径，posx 为经度、posy 为纬度
     */
    public static class StarHospital {

        private String id;
        private String name;
        /**
         * A relative path, so a caller must join it to a host before loading the image.
         */
        private String thumb;
        private String level_name;
        private String owner;
        private String address;
        /**
         * Longitude as a string; parse it, for example with Double.parseDouble, before any
         * distance or map use, and expect a NumberFormatException on empty or malformed text.
         */
        private String posx;
        /**
         * Latitude, paired with posx; x is longitude and y is latitude, so swapping them would
         * misplace the hospital.
         */
        private String posy;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public String getLevel_name() {
            return level_name;
        }

        public void setLevel_name(String level_name) {
            this.level_name = level_name;
        }

        public String getOwner() {
            return owner;
        }

        public void setOwner(String owner) {
            this.owner = owner;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getPosx() {
            return posx;
        }

        public void setPosx(String posx) {
            this.posx = posx;
        }

        public String getPosy() {
            return posy;
        }

        public void setPosy(String posy) {
            this.posy = posy;
        }
    }

}
