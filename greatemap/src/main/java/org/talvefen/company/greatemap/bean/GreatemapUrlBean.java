/*
 * Holds URL strings that Spring binds at startup from properties under service.url, as one shared
 * component that other beans inject and read through the getters. The binder first builds an empty
 * instance with the no-argument constructor, then calls the setter for each key it finds; a getter
 * returns the bound string, or null when no key was given. equals, hashCode and toString all work
 * over the same sixteen fields in declaration order, and equals asks canEqual on the other object
 * so that subclasses stay symmetric. Nothing in this class checks the format of a URL or combines
 * baseUrl with the other values.
 */
package org.talvefen.company.greatemap.bean;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

/**
 * 大地图所需要的连接的bean
 *
 */
@Component
@ConfigurationProperties(
    prefix = "service.url",
    ignoreInvalidFields = true
)
public class GreatemapUrlBean {
    /**
     * Each field binds from a property under service.url, e.g. service.url.save-land-service fills
     * saveLandService. ignoreInvalidFields only skips values that cannot be converted, which
     * seldom happens with String fields; an absent property leaves its field null.
     */
    private String baseUrl;
    /**
     * The field name begins with get, so its accessors become getGetToken and setGetToken and its
     * property key is service.url.get-token.
     */
    private String getToken;
    /**
     * Binds from service.url.trace-code; relaxed binding also accepts forms such as
     * service.url.traceCode or the environment variable SERVICE_URL_TRACECODE.
     */
    private String traceCode;
    /**
     * The save-prefixed fields use the same camel-case to dashed-key rule, so
     * service.url.save-registration-certificate fills saveRegistrationCertificate.
     */
    private String saveAcceptInfo;
    private String saveAuditInfo;
    private String saveRegister;
    private String savePropertyCertificate;
    private String saveRegistrationCertificate;
    private String saveCertFile;
    private String saveSeizure;
    private String saveUnsealing;
    private String saveObjection;
    private String saveLandService;
    private String pushMessage;
    /**
     * Same naming effect as getToken: the getter is getGetMortgageApplication and the key is
     * service.url.get-mortgage-application.
     */
    private String getMortgageApplication;
    /**
     * Last field declared, so it is compared last in equals and folded in last in hashCode.
     */
    private String downloadCertFile;

    /**
     * Required by the binder, which creates the instance empty and fills it through the setters.
     */
    public GreatemapUrlBean() {
    }

    /**
     * Returns the stored value unchanged, so a caller that joins it onto another string gets the
     * text null when the property was never set.
     */
    public String getBaseUrl() {
        return this.baseUrl;
    }

    /**
     * The doubled prefix comes from the field name; the binder looks for exactly this getter and
     * setter pair to fill getToken.
     */
    public String getGetToken() {
        return this.getToken;
    }

    public String getTraceCode() {
        return this.traceCode;
    }

    public String getSaveAcceptInfo() {
        return this.saveAcceptInfo;
    }

    public String getSaveAuditInfo() {
        return this.saveAuditInfo;
    }

    public String getSaveRegister() {
        return this.saveRegister;
    }

    public String getSavePropertyCertificate() {
        return this.savePropertyCertificate;
    }

    public String getSaveRegistrationCertificate() {
        return this.saveRegistrationCertificate;
    }

    public String getSaveCertFile() {
        return this.saveCertFile;
    }

    public String getSaveSeizure() {
        return this.saveSeizure;
    }

    public String getSaveUnsealing() {
        return this.saveUnsealing;
    }

    public String getSaveObjection() {
        return this.saveObjection;
    }

    public String getSaveLandService() {
        return this.saveLandService;
    }

    public String getPushMessage() {
        return this.pushMessage;
    }

    /**
     * Same doubled prefix as getGetToken; it reads the getMortgageApplication field.
     */
    public String getGetMortgageApplication() {
        return this.getMortgageApplication;
    }

    public String getDownloadCertFile() {
        return this.downloadCertFile;
    }

    /**
     * Binding writes through these setters. Unknown keys are ignored by default, so renaming a
     * setter without renaming the property drops the value with no error. The bean is a shared
     * singleton, so a call here after startup changes the URL for every user.
     */
    public void setBaseUrl(final String baseUrl) {
        // Stores the value as given, with no trimming or check; an empty property value stays an
        // empty string rather than null.
        this.baseUrl = baseUrl;
    }

    /**
     * The binder matches the key get-token to this setter through the field name getToken.
     */
    public void setGetToken(final String getToken) {
        this.getToken = getToken;
    }

    public void setTraceCode(final String traceCode) {
        this.traceCode = traceCode;
    }

    public void setSaveAcceptInfo(final String saveAcceptInfo) {
        this.saveAcceptInfo = saveAcceptInfo;
    }

    public void setSaveAuditInfo(final String saveAuditInfo) {
        this.saveAuditInfo = saveAuditInfo;
    }

    public void setSaveRegister(final String saveRegister) {
        this.saveRegister = saveRegister;
    }

    public void setSavePropertyCertificate(final String savePropertyCertificate) {
        this.savePropertyCertificate = savePropertyCertificate;
    }

    public void setSaveRegistrationCertificate(final String saveRegistrationCertificate) {
        this.saveRegistrationCertificate = saveRegistrationCertificate;
    }

    public void setSaveCertFile(final String saveCertFile) {
        this.saveCertFile = saveCertFile;
    }

    public void setSaveSeizure(final String saveSeizure) {
        this.saveSeizure = saveSeizure;
    }

    public void setSaveUnsealing(final String saveUnsealing) {
        this.saveUnsealing = saveUnsealing;
    }

    public void setSaveObjection(final String saveObjection) {
        this.saveObjection = saveObjection;
    }

    public void setSaveLandService(final String saveLandService) {
        this.saveLandService = saveLandService;
    }

    public void setPushMessage(final String pushMessage) {
        this.pushMessage = pushMessage;
    }

    /**
     * Matched by the binder to service.url.get-mortgage-application.
     */
    public void setGetMortgageApplication(final String getMortgageApplication) {
        this.getMortgageApplication = getMortgageApplication;
    }

    public void setDownloadCertFile(final String downloadCertFile) {
        this.downloadCertFile = downloadCertFile;
    }

    /**
     * Equal only when all sixteen fields match pairwise, two nulls counting as a match. A new
     * field has to be added here and in hashCode, or equal beans may land in different hash
     * buckets.
     */
    public boolean equals(final Object o) {
        // Comparing a bean with itself returns true here without reading any field.
        if (o == this) {
            return true;
        } else if (!(o instanceof GreatemapUrlBean)) {
            return false;
        } else {
            // The cast cannot fail, because the instanceof test above has already passed.
            GreatemapUrlBean other = (GreatemapUrlBean)o;
            // Checking canEqual on the other side keeps a.equals(b) and b.equals(a) in agreement
            // when a subclass overrides canEqual.
            if (!other.canEqual(this)) {
                return false;
            } else {
                // The labelled blocks apply the same rule as the plain if-chains: break out on a
                // match, fall through to return false otherwise.
                label191: {
                    // Fields are compared in declaration order, and the first mismatch returns
                    // false, so the getters of the later fields are not called.
                    Object this$baseUrl = this.getBaseUrl();
                    Object other$baseUrl = other.getBaseUrl();
                    // A null here equals only a null on the other side; when this side is not
                    // null, String.equals handles a null argument by returning false.
                    if (this$baseUrl == null) {
                        if (other$baseUrl == null) {
                            break label191;
                        }
                    } else if (this$baseUrl.equals(other$baseUrl)) {
                        break label191;
                    }

                    return false;
                }

                // getGetToken is read on both sides, so a subclass that overrides the getter
                // changes what is compared.
                Object this$getToken = this.getGetToken();
                Object other$getToken = other.getGetToken();
                if (this$getToken == null) {
                    if (other$getToken != null) {
                        return false;
                    }
                } else if (!this$getToken.equals(other$getToken)) {
                    return false;
                }

                Object this$traceCode = this.getTraceCode();
                Object other$traceCode = other.getTraceCode();
                if (this$traceCode == null) {
                    if (other$traceCode != null) {
                        return false;
                    }
                } else if (!this$traceCode.equals(other$traceCode)) {
                    return false;
                }

                // Same rule as label191: a match breaks out of the block, and any other case falls
                // through to return false.
                label170: {
                    Object this$saveAcceptInfo = this.getSaveAcceptInfo();
                    Object other$saveAcceptInfo = other.getSaveAcceptInfo();
                    if (this$saveAcceptInfo == null) {
                        if (other$saveAcceptInfo == null) {
                            break label170;
                        }
                    } else if (this$saveAcceptInfo.equals(other$saveAcceptInfo)) {
                        break label170;
                    }

                    return false;
                }

                Object this$saveAuditInfo = this.getSaveAuditInfo();
                Object other$saveAuditInfo = other.getSaveAuditInfo();
                if (this$saveAuditInfo == null) {
                    if (other$saveAuditInfo != null) {
                        return false;
                    }
                } else if (!this$saveAuditInfo.equals(other$saveAuditInfo)) {
                    return false;
                }

                Object this$saveRegister = this.getSaveRegister();
                Object other$saveRegister = other.getSaveRegister();
                if (this$saveRegister == null) {
                    if (other$saveRegister != null) {
                        return false;
                    }
                } else if (!this$saveRegister.equals(other$saveRegister)) {
                    return false;
                }

                label149: {
                    Object this$savePropertyCertificate = this.getSavePropertyCertificate();
                    Object other$savePropertyCertificate = other.getSavePropertyCertificate();
                    if (this$savePropertyCertificate == null) {
                        if (other$savePropertyCertificate == null) {
                            break label149;
                        }
                    } else if (this$savePropertyCertificate.equals(other$savePropertyCertificate)) {
                        break label149;
                    }

                    return false;
                }

                label142: {
                    Object this$saveRegistrationCertificate = this.getSaveRegistrationCertificate();
                    Object other$saveRegistrationCertificate = other.getSaveRegistrationCertificate();
                    if (this$saveRegistrationCertificate == null) {
                        if (other$saveRegistrationCertificate == null) {
                            break label142;
                        }
                    } else if (this$saveRegistrationCertificate.equals(other$saveRegistrationCertificate)) {
                        break label142;
                    }

                    return false;
                }

                Object this$saveCertFile = this.getSaveCertFile();
                Object other$saveCertFile = other.getSaveCertFile();
                if (this$saveCertFile == null) {
                    if (other$saveCertFile != null) {
                        return false;
                    }
                } else if (!this$saveCertFile.equals(other$saveCertFile)) {
                    return false;
                }

                label128: {
                    Object this$saveSeizure = this.getSaveSeizure();
                    Object other$saveSeizure = other.getSaveSeizure();
                    if (this$saveSeizure == null) {
                        if (other$saveSeizure == null) {
                            break label128;
                        }
                    } else if (this$saveSeizure.equals(other$saveSeizure)) {
                        break label128;
                    }

                    return false;
                }

                label121: {
                    Object this$saveUnsealing = this.getSaveUnsealing();
                    Object other$saveUnsealing = other.getSaveUnsealing();
                    if (this$saveUnsealing == null) {
                        if (other$saveUnsealing == null) {
                            break label121;
                        }
                    } else if (this$saveUnsealing.equals(other$saveUnsealing)) {
                        break label121;
                    }

                    return false;
                }

                label114: {
                    Object this$saveObjection = this.getSaveObjection();
                    Object other$saveObjection = other.getSaveObjection();
                    if (this$saveObjection == null) {
                        if (other$saveObjection == null) {
                            break label114;
                        }
                    } else if (this$saveObjection.equals(other$saveObjection)) {
                        break label114;
                    }

                    return false;
                }

                // The plain form of the same test: a null on only one side, or differing text,
                // returns false at once.
                Object this$saveLandService = this.getSaveLandService();
                Object other$saveLandService = other.getSaveLandService();
                if (this$saveLandService == null) {
                    if (other$saveLandService != null) {
                        return false;
                    }
                } else if (!this$saveLandService.equals(other$saveLandService)) {
                    return false;
                }

                Object this$pushMessage = this.getPushMessage();
                Object other$pushMessage = other.getPushMessage();
                if (this$pushMessage == null) {
                    if (other$pushMessage != null) {
                        return false;
                    }
                } else if (!this$pushMessage.equals(other$pushMessage)) {
                    return false;
                }

                Object this$getMortgageApplication = this.getGetMortgageApplication();
                Object other$getMortgageApplication = other.getGetMortgageApplication();
                if (this$getMortgageApplication == null) {
                    if (other$getMortgageApplication != null) {
                        return false;
                    }
                } else if (!this$getMortgageApplication.equals(other$getMortgageApplication)) {
                    return false;
                }

                Object this$downloadCertFile = this.getDownloadCertFile();
                Object other$downloadCertFile = other.getDownloadCertFile();
                if (this$downloadCertFile == null) {
                    if (other$downloadCertFile != null) {
                        return false;
                    }
                } else if (!this$downloadCertFile.equals(other$downloadCertFile)) {
                    return false;
                }

                // Reached only after every one of the sixteen fields has matched.
                return true;
            }
        }
    }

    /**
     * A subclass can override this to accept only its own type, so that a base bean and a subclass
     * bean compare unequal in both directions.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof GreatemapUrlBean;
    }

    /**
     * Combines fields in declaration order as result*59 + fieldHash, using 43 for a null field.
     * With baseUrl and getToken both null: 1*59+43 = 102, then 102*59+43 = 6061. Overflow simply
     * wraps, which a hash tolerates.
     */
    public int hashCode() {
        // Starting from 1 and multiplying before each add makes the order of fields matter:
        // swapping two different values between baseUrl and getToken changes the result.
        int result = 1;
        Object $baseUrl = this.getBaseUrl();
        result = result * 59 + ($baseUrl == null ? 43 : $baseUrl.hashCode());
        Object $getToken = this.getGetToken();
        result = result * 59 + ($getToken == null ? 43 : $getToken.hashCode());
        Object $traceCode = this.getTraceCode();
        // Continuing the all-null example, traceCode null gives 6061*59+43 = 357642.
        result = result * 59 + ($traceCode == null ? 43 : $traceCode.hashCode());
        Object $saveAcceptInfo = this.getSaveAcceptInfo();
        result = result * 59 + ($saveAcceptInfo == null ? 43 : $saveAcceptInfo.hashCode());
        Object $saveAuditInfo = this.getSaveAuditInfo();
        result = result * 59 + ($saveAuditInfo == null ? 43 : $saveAuditInfo.hashCode());
        Object $saveRegister = this.getSaveRegister();
        result = result * 59 + ($saveRegister == null ? 43 : $saveRegister.hashCode());
        Object $savePropertyCertificate = this.getSavePropertyCertificate();
        result = result * 59 + ($savePropertyCertificate == null ? 43 : $savePropertyCertificate.hashCode());
        Object $saveRegistrationCertificate = this.getSaveRegistrationCertificate();
        result = result * 59 + ($saveRegistrationCertificate == null ? 43 : $saveRegistrationCertificate.hashCode());
        Object $saveCertFile = this.getSaveCertFile();
        result = result * 59 + ($saveCertFile == null ? 43 : $saveCertFile.hashCode());
        Object $saveSeizure = this.getSaveSeizure();
        result = result * 59 + ($saveSeizure == null ? 43 : $saveSeizure.hashCode());
        Object $saveUnsealing = this.getSaveUnsealing();
        result = result * 59 + ($saveUnsealing == null ? 43 : $saveUnsealing.hashCode());
        Object $saveObjection = this.getSaveObjection();
        result = result * 59 + ($saveObjection == null ? 43 : $saveObjection.hashCode());
        Object $saveLandService = this.getSaveLandService();
        result = result * 59 + ($saveLandService == null ? 43 : $saveLandService.hashCode());
        Object $pushMessage = this.getPushMessage();
        result = result * 59 + ($pushMessage == null ? 43 : $pushMessage.hashCode());
        Object $getMortgageApplication = this.getGetMortgageApplication();
        result = result * 59 + ($getMortgageApplication == null ? 43 : $getMortgageApplication.hashCode());
        Object $downloadCertFile = this.getDownloadCertFile();
        result = result * 59 + ($downloadCertFile == null ? 43 : $downloadCertFile.hashCode());
        // Two equal beans always hash the same, because every step uses only the field values that
        // equals compares, and String.hashCode depends only on the characters.
        return result;
    }

    /**
     * Prints fields in declaration order; a null field appears as the text null.
     */
    public String toString() {
        // Labels use the field names, not the getter names, so the token entry prints as
        // getToken=.
        return "GreatemapUrlBean(baseUrl=" + this.getBaseUrl() +
            ", getToken=" + this.getGetToken() +
            ", traceCode=" + this.getTraceCode() +
            ", saveAcceptInfo=" + this.getSaveAcceptInfo() +
            ", saveAuditInfo=" + this.getSaveAuditInfo() +
            ", saveRegister=" + this.getSaveRegister() +
            ", savePropertyCertificate=" + this.getSavePropertyCertificate() +
            ", saveRegistrationCertificate=" + this.getSaveRegistrationCertificate() +
            ", saveCertFile=" + this.getSaveCertFile() +
            ", saveSeizure=" + this.getSaveSeizure() +
            ", saveUnsealing=" + this.getSaveUnsealing() +
            ", saveObjection=" + this.getSaveObjection() +
            ", saveLandService=" + this.getSaveLandService() +
            ", pushMessage=" + this.getPushMessage() +
            ", getMortgageApplication=" + this.getGetMortgageApplication() +
            ", downloadCertFile=" + this.getDownloadCertFile() + ")";
    }
}
