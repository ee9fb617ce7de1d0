/*
 * Declares the model, presenter and view contract for categories, goods saving, spec barcodes and
 * stock batches, plus two small callback interfaces. The model turns each request, given as a map
 * of string parameters, into an Observable of BaseBean. The abstract presenter is bound to this
 * model and view through BasePresenter's type parameters and has eight void methods with the same
 * names as the eight model methods. Because the presenter methods return nothing, results go back
 * through the eight view callbacks: three of them take parsed beans and the rest take raw Strings.
 */
package com.talrator.app.huideduo.android.contract;

import com.talrator.app.huideduo.android.bean.BatchListBean;
import com.talrator.app.huideduo.android.bean.CategoryListBean;
import com.talrator.app.huideduo.android.bean.InventoryManageClodBean;
import com.talrator.app.huideduo.android.sdk.base.BasePresenter;
import com.talrator.app.huideduo.android.sdk.base.IBaseModel;
import com.talrator.app.huideduo.android.sdk.base.IBaseView;
import com.talrator.app.huideduo.android.sdk.base.bean.BaseBean;

import io.reactivex.Observable;

import java.util.Map;

/**
 * Types nested in an interface are implicitly public and static, so each is reached as
 * InventoryClodContract.X and needs no enclosing instance. The selector and copy interfaces here
 * are separate types from the same-named ones in InventoryContract, so an implementation of one
 * does not satisfy the other.
 */
public interface InventoryClodContract {

    /**
     * Model层定义接口，外部只需关心model返回的数据，无需关心内部细节，及是否使用缓存
     */
    interface IInventoryClodModel extends IBaseModel {
        /**
         * 获取商品大分类
         * @param paramMap
         * @return
         */
        Observable<BaseBean> getCategoryList(Map<String, String> paramMap);
        /**
         * 获取商品子分类
         * @param paramMap
         * @return
         */
        Observable<BaseBean> getSubCategoryList(Map<String, String> paramMap);
        /**
         * 保存商品
         * @param paramMap
         * @return
         */
        Observable<BaseBean> getSaveGoods(Map<String, String> paramMap);
        /**
         * 获取规格条码列表
         * @param paramMap
         * @return
         */
        Observable<BaseBean> getSpecsList(Map<String, String> paramMap);
        /**
         * 新增规格条码
         * @param paramMap
         * @return
         */
        Observable<BaseBean> getAddSpecs(Map<String, String> paramMap);
        /**
         * 删除或者启用或禁用
         * @param paramMap
         * @return
         */
        Observable<BaseBean> getDelSpecs(Map<String, String> paramMap);
        /**
         * 获取批次列表
         * @param paramMap
         * @return
         */
        Observable<BaseBean> getBatchList(Map<String, String> paramMap);

        /**
         * 批次明细
         * @param paramMap
         * @return
         */
        Observable<BaseBean> getBatchDetails(Map<String, String> paramMap);


    }

    /**
     * Presenter层定义接口，外部只需关心presenter能提供的功能，及获取到数据后的回调处理,无需关心内部细节，及是否使用缓存
     */
    abstract class IInventoryClodPresenter extends BasePresenter<IInventoryClodModel, IInventoryClodView> {
        /**
         * 获取大分类列表
         * @param paramMap
         */
        public abstract void getCategoryList(Map<String, String> paramMap);
        /**
         * 获取子分类列表
         * @param paramMap
         */
        public abstract void getSubCategoryList(Map<String, String> paramMap);
        /**
         * 保存商品
         * @param paramMap
         */
        public abstract void getSaveGoods(Map<String, String> paramMap);
        /**
         * 获取规格条码列表
         * @param paramMap
         */
        public abstract void getSpecsList(Map<String, String> paramMap);
        /**
         * 增加规格条码
         * @param paramMap
         */
        public abstract void getAddSpecs(Map<String, String> paramMap);
        /**
         * 删除或者启用禁用
         * @param paramMap
         */
        public abstract void getDelSpecs(Map<String, String> paramMap);
        /**
         * 获取批次列表
         * @param paramMap
         */
        public abstract void getBatchList(Map<String, String> paramMap);
        /**
         * 获取批次详情
         * @param paramMap
         */
        public abstract void getBatchDetails(Map<String, String> paramMap);

    }
    /**
     * VIew层实现接口，ui方面相关
     */
    interface IInventoryClodView extends IBaseView {
        /**
         * 商品大分类展示
         * @param categoryListBean
         */
        void updateCategoryListUi(CategoryListBean categoryListBean);
        /**
         * 子分类展示
         * @param subCategoryListBean
         */
        void updateSubCategoryListUi(InventoryManageClodBean subCategoryListBean);
        /**
         * 获取商品保存数据
         * @param categoryListBean
         */
        void updateSaveGoodsUi(String categoryListBean);
        /**
         * 获取规格条码列表
         * @param categoryListBean
         */
        void updateSpecsListUi(String categoryListBean);
        /**
         * 添加规格条码
         * @param categoryListBean
         */
        void updateAddSpecsUi(String categoryListBean);
        /**
         * 删除或者启用禁用
         * @param categoryListBean
         */
        void updateDelSpecsUi(String categoryListBean);
        /**
         * 获取批次列表
         * @param categoryListBean
         */
        void updateBatchListUi(BatchListBean categoryListBean);
        /**
         * Batch details arrive as a raw String, while updateBatchListUi gets a parsed
         * BatchListBean, so the implementing view has to interpret this payload itself.
         */
        void updateBatchDetailsUi(String categoryListBean);

    }

    /**
     * 分类选择
     */
    interface InventoryTypeSelectorInterface {
        /**
         * Receives a single int from the selector; the signature puts no bound on its range, so an
         * implementer must expect any int value.
         */
        void selectorType(int type);
    }

    /**
     * Has a single abstract method, so it can be implemented with a lambda or a method reference.
     */
    interface InventoryCopyInfoInterface {
        /**
         * Receives one String instead of the parameter map the presenter methods take, so a caller
         * passes just that value.
         */
        void copyInfo(String no);
    }
}
