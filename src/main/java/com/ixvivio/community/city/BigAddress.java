/*
 * Plain bean for a three-level place list: BigAddress holds CDTO entries in c, and each CDTO holds
 * CDTOl entries in its own c. Every level has the same cn, en and indexTag fields with getters and
 * setters; only CDTOl adds selected, a flag on the innermost entry.
 */
package com.ixvivio.community.city;

import java.util.List;

/**
 * One country of the place list read from city.json, with its provinces (c), each with its cities
 * (c); every level has its Chinese (cn) and English (en) name and, once the list is shown, the
 * letter heading its group (indexTag).
 */
public class BigAddress {

    private String cn;

    private String en;

    private String indexTag;

    /**
     * Null until set; the bean creates no empty list.
     */
    private List<CDTO> c;

    public String getCn() {
        return cn;
    }

    public void setCn(String cn) {
        this.cn = cn;
    }

    public String getEn() {
        return en;
    }

    public void setEn(String en) {
        this.en = en;
    }

    public String getIndexTag() {
        return indexTag;
    }

    public void setIndexTag(String indexTag) {
        this.indexTag = indexTag;
    }

    public List<CDTO> getC() {
        return c;
    }

    public void setC(List<CDTO> c) {
        this.c = c;
    }

    /**
     * Nested statically, so a CDTO is created without a BigAddress; its fields mirror the outer
     * level one step down.
     */
    public static class CDTO {

        private String cn;

        private String en;

        private String indexTag;

        /**
         * Innermost entries of this CDTO, also null until set.
         */
        private List<CDTOl> c;

        public String getCn() {
            return cn;
        }

        public void setCn(String cn) {
            this.cn = cn;
        }

        public String getEn() {
            return en;
        }

        public void setEn(String en) {
            this.en = en;
        }

        public String getIndexTag() {
            return indexTag;
        }

        public void setIndexTag(String indexTag) {
            this.indexTag = indexTag;
        }

        public List<CDTOl> getC() {
            return c;
        }

        public void setC(List<CDTOl> c) {
            this.c = c;
        }

        public static class CDTOl {

            private String cn;

            private String en;

            private String indexTag;

            /**
             * Starts false for every new CDTOl until setSelected changes it.
             */
            private boolean selected;

            public String getCn() {
                return cn;
            }

            public void setCn(String cn) {
                this.cn = cn;
            }

            public String getEn() {
                return en;
            }

            public void setEn(String en) {
                this.en = en;
            }

            public String getIndexTag() {
                return indexTag;
            }

            public void setIndexTag(String indexTag) {
                this.indexTag = indexTag;
            }

            public boolean getSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }
        }
    }
}
