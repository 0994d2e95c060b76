/*
 * Turns an order and a vivo signature supplied by the caller into a VivoPayInfo for payV2. The app
 * ID comes from Config and the uid becomes the ext uid. The signature is passed through unchanged
 * rather than computed here. The role info inside the order bean is not copied into the pay info.
 */
package com.renrarix.PocketImmortal.vivo;

import com.renrarix.PocketImmortal.vivo.bean.OrderBean;
import com.vivo.unionsdk.open.VivoPayInfo;

public class VivoSign {
    public static VivoPayInfo createPayInfo(String uId, OrderBean orderBean, String vivoSignature) {
        return new VivoPayInfo.Builder()
                //设置应用ID
                .setAppId(Config.APP_ID)
                //设置cp订单号
                .setCpOrderNo(orderBean.getCpOrderNumber())
                //用户自定义信息
                .setExtInfo(orderBean.getExtInfo())
                //设置cp订单异步通知地址
                .setNotifyUrl(orderBean.getNotifyUrl())
                //设置订单金额
                .setOrderAmount(orderBean.getOrderAmount())
                //设置商品描述
                .setProductDesc(orderBean.getProductDesc())
                //设置商品名称
                .setProductName(orderBean.getProductName())
                //设置vivoSignature
                .setVivoSignature(vivoSignature)
                //设置UID
                .setExtUid(uId)
                .build();
    }

}
