/*
 * Declares a second model, presenter and view contract for inbound stock documents, sale notes,
 * stock queries, warnings, pending storage and a switch query, alongside two callback interfaces.
 * Each of the twelve model methods takes a string map and returns an Observable of BaseBean. The
 * abstract presenter repeats those twelve names as void methods and is typed by BasePresenter to
 * this model and view. Results come back through twelve view callbacks: eleven pass the payload as
 * an unparsed String, and saveInventorySuccess carries no payload.
 */
package com.talrator.app.huideduo.android.contract;

import com.talrator.app.huideduo.android.sdk.base.BasePresenter;
import com.talrator.app.huideduo.android.sdk.base.IBaseModel;
import com.talrator.app.huideduo.android.sdk.base.IBaseView;
import com.talrator.app.huideduo.android.sdk.base.bean.BaseBean;

import io.reactivex.Observable;

import java.util.Map;

/**
 * Nested types are implicitly public and static, so callers reach them as InventoryContract.X.
 * Names here that repeat those in InventoryClodContract still denote different types.
 */
public interface InventoryContract {
    /**
     * Model层定义接口，外部只需关心model返回的数据，无需关心内部细节，及是否使用缓存
     */
    interface IInventoryModel extends IBaseModel {
        /**
         * 获取入库单批次信息
         * @param paramMap
         * @return
         */
        Observable<BaseBean> getInventoryInfo(Map<String, String> paramMap);


        /**
         * 获取入库单列表
         * @param paramMap
         * @return
         */
        Observable<BaseBean> getInventoryList(Map<String, String> paramMap);

        /**
         * 获取销售单
         * @param paramMap
         * @return
         */
        Observable<BaseBean> getInventorySaleNoteList(Map<String, String> paramMap);

        /**
         * 获取库存所有管理
         * @param paramMap
         * @return
         */
        Observable<BaseBean> getInventoryManageList(Map<String, String> paramMap);
        /**
         * 根据条码扫描是否含有库存
         * @param paramMap
         * @return
         */
        Observable<BaseBean> getStockBatchInfo(Map<String, String> paramMap);
        /**
         * 请求分类列表
         * @param paramMap
         * @return
         */
        Observable<BaseBean> getCateList(Map<String, String> paramMap);
        /**
         * 复制入库单
         * @param paramMap
         * @return
         */
        Observable<BaseBean> copyInfo(Map<String, String> paramMap);
        /**
         * 库存预警
         * @param paramMap
         * @return
         */
        Observable<BaseBean> getInventoryExcee(Map<String, String> paramMap);
        /**
         * 获取所有代入库单列表
         * @param paramMap
         * @return
         */
        Observable<BaseBean> getInventoryPendingStorage(Map<String, String> paramMap);
        /**
         * 归库保存
         * @param paramMap
         * @return
         */
        Observable<BaseBean> saveInventory(Map<String, String> paramMap);
        /**
         * 请求开关数据
         * @param paramMap
         * @return
         */
        Observable<BaseBean> querySwitchStatus(Map<String, String> paramMap);
        /**
         * 保存代入库单
         * @param paramMap
         * @return
         */
        Observable<BaseBean> saveOrderToBeWarehoused(Map<String, String> paramMap);

    }

    /**
     * Presenter层定义接口，外部只需关心presenter能提供的功能，及获取到数据后的回调处理,无需关心内部细节，及是否使用缓存
     */
    abstract class IInventoryPresenter extends BasePresenter<IInventoryModel, IInventoryView> {

        /**
         *  获取入库单批次信息（详情）
         * @param paramMap
         */
        public abstract void getInventoryInfo(Map<String, String> paramMap);

        /**
         * 获取入库单列表
         * @param orderType
         */
        public abstract void getInventoryList(Map<String, String> orderType);

        /**
         * 获取销售单
         * @param orderType
         */
        public abstract void getInventorySaleNoteList(Map<String, String> orderType);

        /**
         * 获取库存所有管理
         * @param keyWord
         */
        public abstract void getInventoryManageList(Map<String, String> keyWord);

        /**
         * 根据条码扫描是否含有库存
         * @param orderType
         */
        public abstract void getStockBatchInfo(Map<String, String> orderType);
        /**
         * 请求分类列表
         * @param orderType
         */
        public abstract void getCateList(Map<String, String> orderType);

        /**
         * 复制入库单
         * @param orderType
         */
        public abstract void copyInfo(Map<String, String> orderType);
        /**
         * 库存预警
         * @param orderType
         */
        public abstract void getInventoryExcee(Map<String, String> orderType);
        /**
         * 获取所有代入库单列表
         * @param orderType
         */
        public abstract void getInventoryPendingStorage(Map<String, String> orderType);
        /**
         * 归库保存
         * @param orderType
         */
        public abstract void saveInventory(Map<String, String> orderType);
        /**
         * 请求开关数据
         * @param orderType
         */
        public abstract void querySwitchStatus(Map<String, String> orderType);
        /**
         * 保存代入库单
         * @param paramMap
         */
        public abstract void saveOrderToBeWarehoused(Map<String, String> paramMap);
    }

    /**
     * VIew层实现接口，ui方面相关
     */
    interface IInventoryView extends IBaseView {


        /**
         * The info result is delivered as a raw String, and turning it into data is left to the
         * implementer, as with every other data callback in this view.
         */
        void updateInVentoryInfoUi(String o);

        void updateInventotyList(String inventory);

        void updateInventorySaleNote(String inventory);

        void updateInventoryManageListUi(String inventory);

        void updateStockInfo(String stockInfo);

        void updateCateListUi(String cateList);

        void updateCopyInfo(String InventoryExcee);

        /**
         * Despite its get prefix this is a view callback that receives a String result; it is a
         * different method from the presenter's getInventoryExcee(Map).
         */
        void getInventoryExcee(String categoryListBean);

        void getInventoryPendingStorage(String categoryListBean);

        /**
         * Has no parameter, so a successful save is signalled only by the call itself and passes
         * no server data to the view.
         */
        void saveInventorySuccess();

        /**
         * Shares its name with the presenter's querySwitchStatus(Map) but takes the String result
         * instead of the request map.
         */
        void querySwitchStatus(String categoryListBean);

        /**
         * Receives the save response as a String, whereas saveInventorySuccess gets no payload at
         * all.
         */
        void saveOrderToBeWarehoused(String categoryListBean);
    }

  /**
   * 分类选择
   */
  interface InventoryTypeSelectorInterface {
    /**
     * Has the same signature as the selector in InventoryClodContract but is a distinct type, so
     * an implementer of one is not accepted where the other is expected.
     */
    void selectorType(int type);
  }

  interface InventoryCopyInfoInterface {
      /**
       * Takes a single String instead of a parameter map, and its single abstract method makes the
       * interface usable as a lambda target.
       */
      void copyInfo(String no);
  }
}
