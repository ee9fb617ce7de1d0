/*
 * Declares fifteen presenter requests taking string maps. Thirteen match a model method of the
 * same name, while Submit and UpdateSubmit correspond to SubmitOrder and UpdateSubmitOrder, so
 * those two need care when renaming. Unlike most sibling contracts, the view callbacks mostly take
 * parsed beans such as UserDeclareInfo. Something between the model's BaseBean and the view must
 * therefore decode into these types. Several view methods reuse presenter names, which compiles
 * because they sit on different types.
 */
package com.talrator.app.huideduo.android.contract;

import com.talrator.app.huideduo.android.bean.CarTypeDeclareBean;
import com.talrator.app.huideduo.android.bean.DeclareInfo;
import com.talrator.app.huideduo.android.bean.DeclareInfoDetailsBean;
import com.talrator.app.huideduo.android.bean.DeclareLogBean;
import com.talrator.app.huideduo.android.bean.GoodsDeclareBean;
import com.talrator.app.huideduo.android.bean.UserDeclarePayBean;
import com.talrator.app.huideduo.android.presenter.UserDeclareInfo;
import com.talrator.app.huideduo.android.sdk.base.BasePresenter;
import com.talrator.app.huideduo.android.sdk.base.IBaseModel;
import com.talrator.app.huideduo.android.sdk.base.IBaseView;
import com.talrator.app.huideduo.android.sdk.base.bean.BaseBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

/**
 * @describe: 申报契约类
 */
public interface AdmissionContract {

    abstract class IAdmissionPresenter extends BasePresenter<IAdmissionModel, IAdmissionView> {

        /**
         * It is named differently from its model counterpart SubmitOrder, so here the pairing goes
         * by role, not by name.
         */
        public abstract void Submit(Map<String, String> params);

        public abstract void UpdateSubmit(Map<String, String> params);

        public abstract void getCarType(Map<String, String> params);

        public abstract void addInventory(Map<String, String> params);

        public abstract void getPrice(Map<String, String> params);

        /**
         * getDeclareInfo and GetDeclareInfo differ only in the case of the first letter. Java
         * treats them as separate methods, so calling the wrong one still compiles.
         */
        public abstract void getDeclareInfo(Map<String, String> params);

        public abstract void Getdeclarationinfo(Map<String, String> params);

        public abstract void getDeclarException(Map<String, String> params);

        public abstract void isArrearage(Map<String, String> params);

        public abstract void shareWebH5(Map<String, String> params);

        public abstract void DeclarExceptionPay(Map<String, String> params);

        public abstract void GetDeclareInfo(Map<String, String> params);

        public abstract void CancelDeclare(Map<String, String> params);

        public abstract void GetWaittingOutDeclareInfo(Map<String, String> params);

        public abstract void CreateOrderFoeWaittingOutInfo(Map<String, String> params);
    }

    interface IAdmissionModel extends IBaseModel {
        /**
         * Unlike the other model methods, this one and UpdateSubmitOrder carry an Order suffix
         * that their presenter counterparts lack.
         */
        Observable<BaseBean> SubmitOrder(Map<String, String> params);

        Observable<BaseBean> UpdateSubmitOrder(Map<String, String> params);

        public abstract Observable<BaseBean> getCarType(Map<String, String> params);

        public abstract Observable<BaseBean> addInventory(Map<String, String> params);

        public abstract Observable<BaseBean> getPrice(Map<String, String> params);

        public abstract Observable<BaseBean> getDeclareInfo(Map<String, String> params);

        public abstract Observable<BaseBean> Getdeclarationinfo(Map<String, String> params);

        public abstract Observable<BaseBean> getDeclarException(Map<String, String> params);

        public abstract Observable<BaseBean> isArrearage(Map<String, String> params);

        public abstract Observable<BaseBean> shareWebH5(Map<String, String> params);

        public abstract Observable<BaseBean> DeclarExceptionPay(Map<String, String> params);

        public abstract Observable<BaseBean> GetDeclareInfo(Map<String, String> params);

        public abstract Observable<BaseBean> CancelDeclare(Map<String, String> params);

        public abstract Observable<BaseBean> GetWaittingOutDeclareInfo(Map<String, String> params);

        public abstract Observable<BaseBean> CreateOrderFoeWaittingOutInfo(Map<String, String> params);

    }

    interface IAdmissionView extends IBaseView {
        void updateAddError();

        /**
         * updataInfoSubmitUi and updataSubmitUi take the same UserDeclareInfo type, so the
         * compiler cannot catch a call to the wrong one.
         */
        void updataInfoSubmitUi(UserDeclareInfo userDeclareInfo);

        void updataSubmitUi(UserDeclareInfo userDeclareInfo);

        void updataAdmissionUi(GoodsDeclareBean goodsDeclareBean);

        /**
         * This is the only callback in this view that receives a List; it may hold any number of
         * CarTypeDeclareBean entries, including none.
         */
        void updataCarTypeUi(List<CarTypeDeclareBean> carTypeDeclareBeans);

        void updataPriceUi(UserDeclareInfo userDeclareInfo);

        void updataDeclareInfoUi(UserDeclareInfo userDeclareInfo);

        void Getdeclarationinfo(DeclareInfo declareInfo);//获取从申报查询跳转到申报的信息

        void getDeclarException(UserDeclarePayBean userDeclarePayBean);//获取异常信息

        /**
         * This is the only default method in these views. Its empty body lets an implementation
         * skip it, in which case the call does nothing.
         */
        default void isArrearage(UserDeclareInfo userDeclareInfo) {}//是否欠费预付款

        void shareWebH5(UserDeclareInfo userDeclareInfo);//复制h5的连接

        void DeclarExceptionPay(UserDeclareInfo userDeclareInfo);//异常订单缴费

        void upGetDeclareInfoUi(DeclareLogBean declareLogBean);//申报进度

        /**
         * CancelDeclare receives a plain String, unlike the bean-typed callbacks around it.
         */
        void CancelDeclare(String data);

        void GetWaittingOutDeclareInfo(DeclareInfoDetailsBean declareInfoDetailsBean);

        /**
         * It receives a UserDeclarePayBean, the same type that getDeclarException delivers, so
         * both results can share handling code.
         */
        void CreateOrderFoeWaittingOutInfo(UserDeclarePayBean declarePayBean);

    }
}
