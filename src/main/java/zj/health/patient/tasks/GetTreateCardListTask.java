package zj.health.patient.tasks;

import android.app.Activity;
import android.os.Message;

import com.pelvofen.httpclient.adapter.AppHttpRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import zj.health.patient.BusProvider;
import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.event.TaskFailEvent;
import zj.health.patient.model.TreateCardModel;
import zj.health.patient.utils.ParseUtil;

/**
 * 获取患者卡列表
 * 
 */
public class GetTreateCardListTask extends RequestCallBackAdapter {
    /**
     * Requests the patient card list and posts a single card or a TaskFailEvent on the bus.
     */
    private AppHttpRequest<List<TreateCardModel>> request;
    String targetCode;
    
    public GetTreateCardListTask(Activity context, Object subscriber) {
        super(context, subscriber);
        request = new AppHttpRequest<List<TreateCardModel>>(context, this);
        request.setApiName("U001009");
    }
    
    public GetTreateCardListTask setTargetCode(String targetCode) {
        this.targetCode = targetCode;
        return this;
    }

    public void send() {
        request.send();
    }
    
    @SuppressWarnings("unchecked")
    @Override
    public void onSuccess(Object object) {
        postResult((List<TreateCardModel>) object);
    }

    /**
     * An empty or null result fails. With a target code, the first card whose cardCode matches is
     * posted and a miss fails; with no target code, the first card is posted.
     */
    public void postResult(List<TreateCardModel> result) {
        if (result == null || result.size() < 1) {
            BusProvider.getInstance().post(new TaskFailEvent());
        } else {
            if(this.targetCode!=null) {
                for(int i=0;i<result.size();i++) {
                    if(targetCode.equals(result.get(i).cardCode)) {
                        BusProvider.getInstance().post(result.get(i));
                        return;
                    }
                }
                BusProvider.getInstance().post(new TaskFailEvent());
            } else {
                BusProvider.getInstance().post(result.get(0));
            }
        }
    }
    

    @Override
    public Object parseResponse(JSONObject response) {
        return parseCards(response);
    }
    
    /**
     * When the response has no list array, the result comes from ParseUtil and an empty or null
     * one fails in postResult.
     */
    public List<TreateCardModel> parseCards(JSONObject object) {
        List<TreateCardModel> cards = new ArrayList<TreateCardModel>();
        cards = ParseUtil.parseList(cards,object.optJSONArray("list"),TreateCardModel.class);
        return cards;
    }

    @Override
    public void handleMessage(Message msg) {}

    @Override
    public void onFinish() {}

}
