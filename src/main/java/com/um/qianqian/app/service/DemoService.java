/*
 * Implements BaseService's init as an empty method.
 */
package com.um.qianqian.app.service;

import com.jess.arms.base.BaseService;

public class DemoService extends BaseService {

    @Override
    public void init() {
    }
}
