/*
 * Spring component that receives the GratemapBlockChainApi bean by field injection and hands it to
 * callers through a single getter.
 */
package org.talvefen.company.greatemap;

import org.talvefen.company.greatemap.blockchain.GratemapBlockChainApi;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 大地图的api
 */
@Component
public class GreatemapApi {

    @Autowired
    private GratemapBlockChainApi gratemapBlockChainApi;

    public GratemapBlockChainApi getBlockChainApi() {
        return gratemapBlockChainApi;
    }

}
