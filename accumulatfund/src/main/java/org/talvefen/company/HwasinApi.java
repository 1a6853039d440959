/*
 * Spring component that holds an injected AccumulatFundApi bean and hands it to callers through a
 * getter.
 */
package org.talvefen.company;

import org.talvefen.company.accumulatfund.AccumulatFundApi;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class HwasinApi {

    /**
     * Set by Spring after construction, so an instance made with plain new leaves this null.
     */
    @Autowired
    private AccumulatFundApi accumulatFundApi;

    public AccumulatFundApi getAccumulatFundApi() {
        return accumulatFundApi;
    }

}
