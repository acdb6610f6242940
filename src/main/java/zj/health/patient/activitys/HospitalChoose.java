/*
 * Campus picker: each of three buttons opens HospitalWebDetailActivity with a "type" extra of 0, 1
 * or 2, so the detail screen can tell which campus was chosen.
 */
package zj.health.patient.activitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.lanrelor.hbszy.R;
import com.lanrelor.rubik.location.HospitalWebDetailActivity;

import zj.health.patient.BK;
import zj.health.patient.HeaderView;

public class HospitalChoose extends Activity implements View.OnClickListener
{
  @Override
  protected void onCreate(Bundle savedInstanceState)
  {   setContentView(R.layout.locationchoose);
    super.onCreate(savedInstanceState);
    BK.bind(this);
    new HeaderView(this).showHomeButton().setTitle("选择院区");
    // Each button is registered both here and by its @OnClick annotation; onClick sends the button
    // id to the matching hosN method.
    BK.findView(this, R.id.btn1).setOnClickListener(this);
	BK.findView(this, R.id.btn2).setOnClickListener(this);
	BK.findView(this, R.id.btn3).setOnClickListener(this);
  }
  
  

  @OnClick(R.id.btn1)
  public void hos1(){
    startActivity(new Intent(this, HospitalWebDetailActivity.class).putExtra("type", 0));
  }

  @OnClick(R.id.btn2)
  public void hos2(){
    startActivity(new Intent(this, HospitalWebDetailActivity.class).putExtra("type", 1));
  }

  @OnClick(R.id.btn3)
  public void hos3(){
    startActivity(new Intent(this, HospitalWebDetailActivity.class).putExtra("type", 2));
  }

@Override
public void onClick(View v) {
	switch(v.getId())
	{
	case R.id.btn1:
		hos1();
		break;
	case R.id.btn2:
		hos2();
		break;
	case R.id.btn3:
		hos3();
		break;
	default:
		break;
	}
	
}
}
