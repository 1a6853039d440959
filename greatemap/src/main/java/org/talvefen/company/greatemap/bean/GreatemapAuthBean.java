/*
 * Holds authentication settings that Spring Boot binds from configuration properties under the
 * prefix elicense.gratemap.auth. Spring creates the bean with the no-argument constructor and then
 * calls a setter for each matching key. Because ignoreInvalidFields is true, a value that fails to
 * bind is skipped and does not raise a bind error. Other beans read the bound strings through the
 * getters. equals, hashCode and toString compare, hash and print all nine fields by value, and
 * treat null as an ordinary value.
 */
package org.talvefen.company.greatemap.bean;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

@Component
@ConfigurationProperties(
    prefix = "elicense.gratemap.auth",
    ignoreInvalidFields = true
)
public class GreatemapAuthBean {
    /**
     * Each of the nine fields stays null until binding supplies a value. Spring Boot's relaxed
     * binding maps keys such as signature-key or signatureKey under the prefix onto these field
     * names.
     */
    private String signatureKey;
    private String signatureSign;
    private String publicKeyA;
    private String privateKeyA;
    private String publicKeyB;
    private String privateKeyB;
    private String areaCode;
    private String fromName;
    private String fromType;
    /**
     * Spring instantiates the bean through this constructor, so every field starts as null before
     * the setters run.
     */
    public GreatemapAuthBean() {
    }

    public String getSignatureKey() {
        return this.signatureKey;
    }

    public String getSignatureSign() {
        return this.signatureSign;
    }

    public String getPublicKeyA() {
        return this.publicKeyA;
    }

    public String getPrivateKeyA() {
        return this.privateKeyA;
    }

    public String getPublicKeyB() {
        return this.publicKeyB;
    }

    public String getPrivateKeyB() {
        return this.privateKeyB;
    }

    public String getAreaCode() {
        return this.areaCode;
    }

    public String getFromName() {
        return this.fromName;
    }

    public String getFromType() {
        return this.fromType;
    }

    /**
     * The setters are the binding path: Spring calls them with the configured values after
     * construction. Because the bean stays mutable, any caller holding it can also overwrite a
     * value later.
     */
    public void setSignatureKey(final String signatureKey) {
        this.signatureKey = signatureKey;
    }

    public void setSignatureSign(final String signatureSign) {
        this.signatureSign = signatureSign;
    }

    public void setPublicKeyA(final String publicKeyA) {
        this.publicKeyA = publicKeyA;
    }

    public void setPrivateKeyA(final String privateKeyA) {
        this.privateKeyA = privateKeyA;
    }

    public void setPublicKeyB(final String publicKeyB) {
        this.publicKeyB = publicKeyB;
    }

    public void setPrivateKeyB(final String privateKeyB) {
        this.privateKeyB = privateKeyB;
    }

    public void setAreaCode(final String areaCode) {
        this.areaCode = areaCode;
    }

    public void setFromName(final String fromName) {
        this.fromName = fromName;
    }

    public void setFromType(final String fromType) {
        this.fromType = fromType;
    }

    /**
     * Returns true for the same reference. Otherwise the other object must be a GreatemapAuthBean
     * whose canEqual accepts this one, and then the fields are compared in declaration order,
     * returning false at the first mismatch.
     */
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof GreatemapAuthBean)) {
            return false;
        } else {
            GreatemapAuthBean other = (GreatemapAuthBean)o;
            // Asking the other object's canEqual keeps equality symmetric when a subclass
            // overrides canEqual to reject plain GreatemapAuthBean instances.
            if (!other.canEqual(this)) {
                return false;
            } else {
                Object this$signatureKey = this.getSignatureKey();
                Object other$signatureKey = other.getSignatureKey();
                // Null-safe check: two nulls match, null against non-null fails, and otherwise
                // String.equals decides. The same pattern repeats for every following field.
                if (this$signatureKey == null) {
                    if (other$signatureKey != null) {
                        return false;
                    }
                } else if (!this$signatureKey.equals(other$signatureKey)) {
                    return false;
                }

                Object this$signatureSign = this.getSignatureSign();
                Object other$signatureSign = other.getSignatureSign();
                if (this$signatureSign == null) {
                    if (other$signatureSign != null) {
                        return false;
                    }
                } else if (!this$signatureSign.equals(other$signatureSign)) {
                    return false;
                }

                Object this$publicKeyA = this.getPublicKeyA();
                Object other$publicKeyA = other.getPublicKeyA();
                if (this$publicKeyA == null) {
                    if (other$publicKeyA != null) {
                        return false;
                    }
                } else if (!this$publicKeyA.equals(other$publicKeyA)) {
                    return false;
                }

                Object this$privateKeyA = this.getPrivateKeyA();
                Object other$privateKeyA = other.getPrivateKeyA();
                if (this$privateKeyA == null) {
                    if (other$privateKeyA != null) {
                        return false;
                    }
                } else if (!this$privateKeyA.equals(other$privateKeyA)) {
                    return false;
                }

                Object this$publicKeyB = this.getPublicKeyB();
                Object other$publicKeyB = other.getPublicKeyB();
                if (this$publicKeyB == null) {
                    if (other$publicKeyB != null) {
                        return false;
                    }
                } else if (!this$publicKeyB.equals(other$publicKeyB)) {
                    return false;
                }

                Object this$privateKeyB = this.getPrivateKeyB();
                Object other$privateKeyB = other.getPrivateKeyB();
                if (this$privateKeyB == null) {
                    if (other$privateKeyB != null) {
                        return false;
                    }
                } else if (!this$privateKeyB.equals(other$privateKeyB)) {
                    return false;
                }

                // The labeled block inverts the usual checks. Breaking out means areaCode matched,
                // either both null or equal, and falling through to return false means a mismatch,
                // so the rule is the same as for the other fields.
                label101: {
                    Object this$areaCode = this.getAreaCode();
                    Object other$areaCode = other.getAreaCode();
                    if (this$areaCode == null) {
                        if (other$areaCode == null) {
                            break label101;
                        }
                    } else if (this$areaCode.equals(other$areaCode)) {
                        break label101;
                    }

                    return false;
                }

                Object this$fromName = this.getFromName();
                Object other$fromName = other.getFromName();
                if (this$fromName == null) {
                    if (other$fromName != null) {
                        return false;
                    }
                } else if (!this$fromName.equals(other$fromName)) {
                    return false;
                }

                Object this$fromType = this.getFromType();
                Object other$fromType = other.getFromType();
                if (this$fromType == null) {
                    if (other$fromType != null) {
                        return false;
                    }
                } else if (!this$fromType.equals(other$fromType)) {
                    return false;
                }

                // Reached only when all nine fields matched.
                return true;
            }
        }
    }

    /**
     * A subclass can override this to narrow which objects equals accepts. Here any
     * GreatemapAuthBean, subclasses included, qualifies.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof GreatemapAuthBean;
    }

    /**
     * Folds each field into result with multiplier 59, in the same order as equals, and uses 43
     * for a null field, so beans that are equal always hash equally. Example with every field
     * null: 1*59+43=102, then 102*59+43=6061, and so on for nine steps, with int overflow wrapping
     * silently.
     */
    public int hashCode() {
        int result = 1;
        Object $signatureKey = this.getSignatureKey();
        result = result * 59 + ($signatureKey == null ? 43 : $signatureKey.hashCode());
        Object $signatureSign = this.getSignatureSign();
        result = result * 59 + ($signatureSign == null ? 43 : $signatureSign.hashCode());
        Object $publicKeyA = this.getPublicKeyA();
        result = result * 59 + ($publicKeyA == null ? 43 : $publicKeyA.hashCode());
        Object $privateKeyA = this.getPrivateKeyA();
        result = result * 59 + ($privateKeyA == null ? 43 : $privateKeyA.hashCode());
        Object $publicKeyB = this.getPublicKeyB();
        result = result * 59 + ($publicKeyB == null ? 43 : $publicKeyB.hashCode());
        Object $privateKeyB = this.getPrivateKeyB();
        result = result * 59 + ($privateKeyB == null ? 43 : $privateKeyB.hashCode());
        Object $areaCode = this.getAreaCode();
        result = result * 59 + ($areaCode == null ? 43 : $areaCode.hashCode());
        Object $fromName = this.getFromName();
        result = result * 59 + ($fromName == null ? 43 : $fromName.hashCode());
        Object $fromType = this.getFromType();
        result = result * 59 + ($fromType == null ? 43 : $fromType.hashCode());
        return result;
    }

    /**
     * Concatenates every field in declaration order. A null field prints as the text null because
     * of string concatenation.
     */
    public String toString() {
        return "GreatemapAuthBean(signatureKey=" + this.getSignatureKey() + ", signatureSign=" + this.getSignatureSign() + ", publicKeyA=" + this.getPublicKeyA() + ", privateKeyA=" + this.getPrivateKeyA() + ", publicKeyB=" + this.getPublicKeyB() + ", privateKeyB=" + this.getPrivateKeyB() + ", areaCode=" + this.getAreaCode() + ", fromName=" + this.getFromName() + ", fromType=" + this.getFromType() + ")";
    }

}
