/*
 * Holds seven String values that Spring binds at startup from properties under
 * elicense.property-certificate, as one shared component that other beans inject and read through
 * the getters. The binder creates the instance with the no-argument constructor and then calls one
 * setter for each key it finds; any getter whose key was absent returns null. equals, hashCode and
 * toString cover all seven fields in declaration order, and equals asks canEqual on the other
 * object so that subclasses stay symmetric. Nothing in this class checks a value's format or
 * requires any key to be present.
 */
package org.talvefen.company.greatemap.bean;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

/**
 * Bound from properties under elicense.property-certificate, e.g.
 * elicense.property-certificate.zzbfjgdm fills zzbfjgdm. Every field is a String, so
 * ignoreInvalidFields seldom matters; an absent key leaves its field null.
 */
@Component
@ConfigurationProperties(
    prefix = "elicense.property-certificate",
    ignoreInvalidFields = true
)
public class PropertyCertificateBean {
    /**
     * Every field name is all lower case, so its dashed property key is the name itself.
     */
    private String zslxdm;
    private String zmlxdm;
    private String zsmc;
    private String zmmc;
    /**
     * zzbfjg and zzbfjgdm bind from two separate keys; setting one leaves the other null.
     */
    private String zzbfjg;
    private String zzbfjgdm;
    /**
     * Last field declared, so it is compared last in equals and hashed last.
     */
    private String qxdm;

    /**
     * The binder creates the bean through this constructor and then calls the setters.
     */
    public PropertyCertificateBean() {
    }

    /**
     * Returns the bound value unchanged, or null when the key was not supplied.
     */
    public String getZslxdm() {
        return this.zslxdm;
    }

    public String getZmlxdm() {
        return this.zmlxdm;
    }

    public String getZsmc() {
        return this.zsmc;
    }

    public String getZmmc() {
        return this.zmmc;
    }

    public String getZzbfjg() {
        return this.zzbfjg;
    }

    public String getZzbfjgdm() {
        return this.zzbfjgdm;
    }

    public String getQxdm() {
        return this.qxdm;
    }

    /**
     * Renaming a setter without renaming the property key drops that value silently, since unknown
     * keys are ignored by default.
     */
    public void setZslxdm(final String zslxdm) {
        // Stores the value as given; an empty property value stays an empty string rather than
        // null.
        this.zslxdm = zslxdm;
    }

    public void setZmlxdm(final String zmlxdm) {
        this.zmlxdm = zmlxdm;
    }

    public void setZsmc(final String zsmc) {
        this.zsmc = zsmc;
    }

    public void setZmmc(final String zmmc) {
        this.zmmc = zmmc;
    }

    public void setZzbfjg(final String zzbfjg) {
        this.zzbfjg = zzbfjg;
    }

    public void setZzbfjgdm(final String zzbfjgdm) {
        this.zzbfjgdm = zzbfjgdm;
    }

    public void setQxdm(final String qxdm) {
        this.qxdm = qxdm;
    }

    /**
     * Equal only when all seven fields match pairwise, with two nulls counting as a match; fields
     * added later must go into both equals and hashCode.
     */
    public boolean equals(final Object o) {
        // Comparing a bean with itself returns true here without reading any field.
        if (o == this) {
            return true;
        } else if (!(o instanceof PropertyCertificateBean)) {
            return false;
        } else {
            PropertyCertificateBean other = (PropertyCertificateBean)o;
            // Asking the other side keeps equality symmetric with subclasses that override
            // canEqual.
            if (!other.canEqual(this)) {
                return false;
            } else {
                // Labelled blocks hold the same null-safe comparison as the plain ifs, breaking
                // out on a match and returning false otherwise.
                label95: {
                    // Fields are compared in declaration order, and the first mismatch returns
                    // false, so the later getters are not called.
                    Object this$zslxdm = this.getZslxdm();
                    Object other$zslxdm = other.getZslxdm();
                    if (this$zslxdm == null) {
                        if (other$zslxdm == null) {
                            break label95;
                        }
                    } else if (this$zslxdm.equals(other$zslxdm)) {
                        break label95;
                    }

                    return false;
                }

                // A null matches only a null; when this side is not null, String.equals returns
                // false for a null argument.
                Object this$zmlxdm = this.getZmlxdm();
                Object other$zmlxdm = other.getZmlxdm();
                if (this$zmlxdm == null) {
                    if (other$zmlxdm != null) {
                        return false;
                    }
                } else if (!this$zmlxdm.equals(other$zmlxdm)) {
                    return false;
                }

                label81: {
                    Object this$zsmc = this.getZsmc();
                    Object other$zsmc = other.getZsmc();
                    if (this$zsmc == null) {
                        if (other$zsmc == null) {
                            break label81;
                        }
                    } else if (this$zsmc.equals(other$zsmc)) {
                        break label81;
                    }

                    return false;
                }

                Object this$zmmc = this.getZmmc();
                Object other$zmmc = other.getZmmc();
                if (this$zmmc == null) {
                    if (other$zmmc != null) {
                        return false;
                    }
                } else if (!this$zmmc.equals(other$zmmc)) {
                    return false;
                }

                label67: {
                    Object this$zzbfjg = this.getZzbfjg();
                    Object other$zzbfjg = other.getZzbfjg();
                    if (this$zzbfjg == null) {
                        if (other$zzbfjg == null) {
                            break label67;
                        }
                    } else if (this$zzbfjg.equals(other$zzbfjg)) {
                        break label67;
                    }

                    return false;
                }

                Object this$zzbfjgdm = this.getZzbfjgdm();
                Object other$zzbfjgdm = other.getZzbfjgdm();
                if (this$zzbfjgdm == null) {
                    if (other$zzbfjgdm != null) {
                        return false;
                    }
                } else if (!this$zzbfjgdm.equals(other$zzbfjgdm)) {
                    return false;
                }

                Object this$qxdm = this.getQxdm();
                Object other$qxdm = other.getQxdm();
                if (this$qxdm == null) {
                    if (other$qxdm != null) {
                        return false;
                    }
                } else if (!this$qxdm.equals(other$qxdm)) {
                    return false;
                }

                // Reached only after all seven fields have matched.
                return true;
            }
        }
    }

    /**
     * A subclass can override this to accept only its own type, so that a base bean and a subclass
     * bean compare unequal in both directions.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof PropertyCertificateBean;
    }

    /**
     * Each field folds in as result*59 + fieldHash, with 43 for null. With zslxdm "A" (hash 65)
     * and zmlxdm null: 1*59+65 = 124, then 124*59+43 = 7359.
     */
    public int hashCode() {
        int result = 1;
        Object $zslxdm = this.getZslxdm();
        result = result * 59 + ($zslxdm == null ? 43 : $zslxdm.hashCode());
        Object $zmlxdm = this.getZmlxdm();
        result = result * 59 + ($zmlxdm == null ? 43 : $zmlxdm.hashCode());
        Object $zsmc = this.getZsmc();
        // Continuing the example with zsmc null: 7359*59+43 = 434224.
        result = result * 59 + ($zsmc == null ? 43 : $zsmc.hashCode());
        Object $zmmc = this.getZmmc();
        result = result * 59 + ($zmmc == null ? 43 : $zmmc.hashCode());
        Object $zzbfjg = this.getZzbfjg();
        result = result * 59 + ($zzbfjg == null ? 43 : $zzbfjg.hashCode());
        Object $zzbfjgdm = this.getZzbfjgdm();
        result = result * 59 + ($zzbfjgdm == null ? 43 : $zzbfjgdm.hashCode());
        Object $qxdm = this.getQxdm();
        result = result * 59 + ($qxdm == null ? 43 : $qxdm.hashCode());
        // Equal beans always produce the same value, since every step uses only the fields that
        // equals compares.
        return result;
    }

    public String toString() {
        // Prints all seven fields in declaration order under their field names; an unset field
        // shows as null.
        return "PropertyCertificateBean(zslxdm=" + this.getZslxdm() +
            ", zmlxdm=" + this.getZmlxdm() +
            ", zsmc=" + this.getZsmc() +
            ", zmmc=" + this.getZmmc() +
            ", zzbfjg=" + this.getZzbfjg() +
            ", zzbfjgdm=" + this.getZzbfjgdm() +
            ", qxdm=" + this.getQxdm() + ")";
    }
}
