package com.lanrobex.office.powerpoint.view.chartdrawing;

import javax.annotation.Nonnegative;

/**
 * 模型说明
 */
public interface IChartGraphicsModel {
    /**
     * @return 模型宽度
     */
    @Nonnegative
    float getModelWidth();

    /**
     * @return 模型高度
     */
    @Nonnegative
    float getModelHeight();

    /**
     * @return 模型深度
     */
    @Nonnegative
    float getModelDepth();
}
