/*
 * Splits space-separated hex text of DL/T 645 meter frames into single frames. For each frame it
 * decodes the address, control code, data label and value, and hands recognised readings to a
 * Dlt645DataReceiveHandleInterface callback. Instance use goes through receiveData, which appends
 * a chunk to the shared buffer sb and lets handleData cut out every complete frame while keeping a
 * partial one for the next chunk. The static handleData parses one whole string with no buffer and
 * drops an incomplete tail. Each frame then passes through handle and handleDlt before reaching
 * the callback.
 */
package com.zalsavia.mediaroom.util.dlt645;

import com.zalsavia.mediaroom.util.ParseUtils;
import com.zalsavia.mediaroom.util.StringUtils;
import com.zalsavia.mediaroom.util.dlt645.bean.Dlt645ReceiveDto;

public class Dlt645DataHandle {
	
	/**
	 * Feeds a fixed sample string through the buffer-free parser with a Dlt645DataReceiveHandle.
	 */
	public static void main(String[] args) {
		Dlt645DataReceiveHandleInterface handle = new Dlt645DataReceiveHandle();
		StringBuilder sb = new StringBuilder();
		sb.append("68 01 00 04 12 FE FE FE FE 68 01 fe fe fe fe 68 01 00 04 12 18 20 68 91 07 33 34 35 35 b3 4b 33 b9 16");		
		handleData(sb.toString(), handle);	
	}
	
	/**
	 * Unparsed text carried between receiveData calls; handleData swaps in a new object instead of
	 * editing it, so a reference returned earlier by getSb stops tracking the buffer.
	 */
	StringBuffer sb = new StringBuffer();
	
	public StringBuffer getSb() {
		return sb;
	}

	public void clearSb() {
		sb = new StringBuffer();
	}
	
	/**
	 * Appends and parses under this object's lock, one caller at a time; getSb, clearSb and
	 * handleData take no lock themselves.
	 */
	public synchronized void receiveData(String msg, Dlt645DataReceiveHandleInterface ddrh){ 	
		sb.append(msg);
		handleData(ddrh);
	}
	
	public void handleData(Dlt645DataReceiveHandleInterface ddrh){ 	
		//68 32 00 00 00 00 00 68 8B 0B 33 34 34 34 67 56 73 43 26 16
		//68 32 00 00 00 00 00 68 8B 0B 33 34 34 34 67 56 73 43 26 16
		String msg = new String(sb);
		// 缓存末尾的空格要留下，否则下一段会粘在最后一个字节上
		String tail = msg.endsWith(" ") ? " " : "";
		// replaceFe trims spaces and drops leading tokens until the text begins with "68", so any
		// frame found starts at array[0].
		msg = replaceFe(msg).toUpperCase();
		String[] array = msg.split(" ");
		// Twelve tokens is the smallest frame (68, six address bytes, 68, control, length,
		// checksum, 16), and array[9] is the length byte L.
		if (array.length >= 12) { 
			// A frame with L data bytes is 12 + L two-character tokens joined by single spaces,
			// 3(12 + L) - 1 = 35 + 3L characters; for L = 4 that is 47.
			int daLength = ParseUtils.hexIntStringToInt(array[9]);
			// 帧未收完整时保留缓存，等待后续数据
			if (msg.length() < 35 + (3 * daLength)) {
				// Stores the trimmed, upper-cased text, so skipped leading tokens are not scanned
				// again.
				sb = new StringBuffer(msg + tail);
				return;
			}
			handle(msg.substring(0, 35 + (3 * daLength)), ddrh);
			// What follows the frame begins with the space after its closing 16, or is empty.
			sb = new StringBuffer(msg.substring(35 + (3 * daLength)) + tail);
			// Even a lone space recurses; replaceFe then empties it and the else branch stores
			// just the kept tail.
			if (sb.length() >= 1) {
				handleData(ddrh);
	   		}
		}else{
			// Too few tokens to read the length byte yet, so everything is kept for the next
			// chunk.
			sb = new StringBuffer(msg + tail);
		}
	}
	
	public static void handleData(String msg, Dlt645DataReceiveHandleInterface ddrh){ 	
		//68 32 00 00 00 00 00 68 8B 0B 33 34 34 34 67 56 73 43 26 16
		//68 32 00 00 00 00 00 68 8B 0B 33 34 34 34 67 56 73 43 26 16
		msg = replaceFe(msg).toUpperCase();
		String[] array = msg.split(" ");
		if (array.length >= 12) { 
			int daLength = ParseUtils.hexIntStringToInt(array[9]);
			// 帧不完整时不再解析
			if (daLength < 0 || msg.length() < 35 + (3 * daLength)) {
				return;
			}
			handle(msg.substring(0, 35 + (3 * daLength)), ddrh);
			// Parsing continues on the rest while StringUtils.checkStr accepts it.
			String nestMsg = msg.substring(35 + (3 * daLength)); 
			System.out.println("------------------------");
			if (StringUtils.checkStr(nestMsg)) { 
				handleData(nestMsg, ddrh);
	   		}
		}
	}
	
	/**
	 * Expects one complete frame starting at "68" and cuts fixed widths off the front: "68 " (3
	 * characters), six address bytes (17), the address plus " 68 " (21), then control code and
	 * length "C1 LL " (6).
	 */
	private static void handle(String msg,Dlt645DataReceiveHandleInterface ddrh) {
		Dlt645ReceiveDto dto = new Dlt645ReceiveDto();
		msg = msg.substring(3); //去除帧起始符
		dto.setId(Dlt645Utils.addressToId(msg.substring(0, 17)));
		msg = msg.substring(21); //去除地址域及第二个帧起始符
		dto.setControl(msg.substring(0, 2));//控制码
		msg = msg.substring(6); //去除控制码及数据长度
		// After those cuts only data, checksum and 16 remain, 3L + 5 characters, so exactly 5
		// means L = 0.
		if (msg.length() == 5) { //打开关闭命令响应
			dto.setRemark("开关应答");
		}else {
			// Dropping five characters removes " CS 16" and leaves the data bytes, each followed
			// by a space: 3L characters.
			msg = msg.substring(0, msg.length() - 5); //去除校验码及结束符
			// More than 11 characters means at least four data bytes, the width of the data label
			// in the first 11 characters.
			if (msg.length() > 11) {
				// The "-33" argument matches the 33H offset DL/T 645 adds to each data-field byte.
				dto.setDataLable(Dlt645Utils.reverseOrder(msg.substring(0, 11), "-33")); //数据标识
				// Skips the label and its following space and drops the trailing space, leaving
				// only the value bytes.
				msg = msg.substring(12, msg.length() - 1); //去除数据标识
			} 
			msg = Dlt645Utils.reverseOrder(msg, "-33");
			dto.setData(msg);
		}
		handleDlt(dto, ddrh);
	}
	
	private static Float parseFloat(String s) {
		return Float.parseFloat(ParseUtils.hexStringToString(s));
	}
	/** 
	 * 控制码：
	 * 91H	读数据正常应答
	 * D1H	读数据从站异常应答
	 * 9CH	跳合闸、报警、保电
	 * DCH	跳合闸、报警、保电 从站异常
	 * 94H	写数据从站正常应答
	 * D4H	写数据从站异常应答
	 */
	private static void handleDlt(Dlt645ReceiveDto dto,Dlt645DataReceiveHandleInterface ddrh) {
		// Only code 91 with a known data label reaches a callback; the other listed codes just set
		// the dto name, and any unlisted code or label does nothing.
		switch(dto.getControl()) {
		case "D1":
			dto.setName("读数据从站异常");
			break;
		case "91":
			switch(dto.getDataLable()) {
			case "02 03 00 00": 
				dto.setName("有功功率");
				// The point goes after three characters (one byte and its space), then spaces are
				// removed: "01 23 45" becomes "01.2345", and 1.2345 times 1000 is 1234.5.
				dto.setData((dto.getData().substring(0, 3)+"."+dto.getData().substring(3)).replace(" ", ""));
				ddrh.activePower(dto.getId(), Float.parseFloat(dto.getData()) * 1000);
				break;
			case "02 04 01 00": 
				dto.setName("无功功率");
				dto.setData((dto.getData().substring(0, 3)+"."+dto.getData().substring(3)).replace(" ", ""));
				ddrh.reactivePower(dto.getId(), Float.parseFloat(dto.getData()) * 1000);
				break;
			case "00 00 00 00": 
				dto.setName("有功电量");
				// Nine characters (three bytes with spaces) precede the point: "00 01 23 45"
				// becomes "000123.45", passed unscaled as 123.45.
				dto.setData((dto.getData().substring(0, 9)+"."+dto.getData().substring(9)).replace(" ", ""));
				ddrh.activeElectric(dto.getId(), Float.parseFloat(dto.getData()));
				break;
			case "00 03 00 00": 
				dto.setName("无功电量");
				dto.setData((dto.getData().substring(0, 9)+"."+dto.getData().substring(9)).replace(" ", ""));
				ddrh.reactiveElectric(dto.getId(), Float.parseFloat(dto.getData()));
				break;
			case "02 01 01 00": 
				dto.setName("电压");
				// Four characters hold a byte, its space and one digit, so "22 00" becomes
				// "220.0".
				dto.setData((dto.getData().substring(0, 4)+"."+dto.getData().substring(4)).replace(" ", ""));
				ddrh.voltage(dto.getId(), Float.parseFloat(dto.getData()));
				break;
			case "02 02 01 00": 
				dto.setName("电流");
				dto.setData((dto.getData().substring(0, 4)+"."+dto.getData().substring(4)).replace(" ", ""));
				ddrh.electricCurrent(dto.getId(), Float.parseFloat(dto.getData()));
				break;
			case "04 FF 01 01": 
				dto.setName("读取过压阀值1");
				dto.setData((dto.getData().substring(0, 4)+"."+dto.getData().substring(4)).replace(" ", ""));
				ddrh.overvoltageThreshold(dto.getId(), Float.parseFloat(dto.getData()));
				break;
			case "04 FF 01 03": 
				dto.setName("读取过压阀值2");
				dto.setData((dto.getData().substring(0, 4)+"."+dto.getData().substring(4)).replace(" ", ""));
				ddrh.overvoltageThreshold2(dto.getId(), Float.parseFloat(dto.getData()));
				break;
			case "04 FF 01 05": 
				dto.setName("读取过压阀值3");
				dto.setData((dto.getData().substring(0, 4)+"."+dto.getData().substring(4)).replace(" ", ""));
				ddrh.overvoltageThreshold3(dto.getId(), Float.parseFloat(dto.getData()));
				break;
			case "04 FF 01 07": 
				dto.setName("读取过压阀值4");
				dto.setData((dto.getData().substring(0, 4)+"."+dto.getData().substring(4)).replace(" ", ""));
				ddrh.overvoltageThreshold4(dto.getId(), Float.parseFloat(dto.getData()));
				break;
			case "04 FF 01 02": 
				dto.setName("获取启动延时时间1");
				// Times carry no point; spaces are removed, ParseUtils.hexIntStringToInt converts
				// the digits, and the result is passed as a float.
				dto.setData(ParseUtils.hexIntStringToInt(dto.getData().replace(" ", ""))+"");
				ddrh.overvoltageDelay(dto.getId(), Float.parseFloat(dto.getData()));
				break;
			case "04 FF 01 04": 
				dto.setName("获取启动延时时间2");
				dto.setData(ParseUtils.hexIntStringToInt(dto.getData().replace(" ", ""))+"");
				ddrh.overvoltageDelay2(dto.getId(), Float.parseFloat(dto.getData()));
				break;
			case "04 FF 01 06": 
				dto.setName("获取启动延时时间3");
				dto.setData(ParseUtils.hexIntStringToInt(dto.getData().replace(" ", ""))+"");
				ddrh.overvoltageDelay3(dto.getId(), Float.parseFloat(dto.getData()));
				break;
			case "04 FF 01 08": 
				dto.setName("获取启动延时时间4");
				dto.setData(ParseUtils.hexIntStringToInt(dto.getData().replace(" ", ""))+"");
				ddrh.overvoltageDelay4(dto.getId(), Float.parseFloat(dto.getData()));
				break;
			case "04 FF 01 09": 
				dto.setName("获取过压恢复时间");
				dto.setData(ParseUtils.hexIntStringToInt(dto.getData().replace(" ", ""))+"");
				ddrh.overvoltageRecover(dto.getId(), Float.parseFloat(dto.getData()));
				break;
			case "04 FF 02 01": 
				dto.setName("欠压阈值");
				dto.setData((dto.getData().substring(0, 4)+"."+dto.getData().substring(4)).replace(" ", ""));
				ddrh.undervoltageThreshold(dto.getId(), Float.parseFloat(dto.getData()));
				break;
			case "04 FF 02 02": 
				dto.setName("欠压启动延时时间");
				dto.setData(ParseUtils.hexIntStringToInt(dto.getData().replace(" ", ""))+"");
				ddrh.undervoltageDelay(dto.getId(), Float.parseFloat(dto.getData()));
				break;
			case "04 FF 02 03": 
				dto.setName("欠压恢复延时时间");
				dto.setData(ParseUtils.hexIntStringToInt(dto.getData().replace(" ", ""))+"");
				ddrh.undervoltageRecover(dto.getId(), Float.parseFloat(dto.getData()));
				break;
			case "04 FF 05 02": 
				dto.setName("过流阈值");
				// Seven characters hold two bytes and one digit, so "00 12 34" becomes "00123.4".
				dto.setData((dto.getData().substring(0, 7)+"."+dto.getData().substring(7)).replace(" ", ""));
				ddrh.overcurrentThreshold(dto.getId(), Float.parseFloat(dto.getData()));
				break;
			case "04 FF 05 03": 
				dto.setName("过流启动延时时间");
				dto.setData(ParseUtils.hexIntStringToInt(dto.getData().replace(" ", ""))+"");
				ddrh.overcurrentDelay(dto.getId(), Float.parseFloat(dto.getData()));
				break;
			case "04 FF 05 04": 
				dto.setName("过流恢复延时时间");
				dto.setData(ParseUtils.hexIntStringToInt(dto.getData().replace(" ", ""))+"");
				ddrh.overcurrentRecover(dto.getId(), Float.parseFloat(dto.getData()));
				break;
			case "04 FF 05 01": 
				dto.setName("电源");
				// The five listed status words report false and "01 00" or "00 00" report true;
				// any other word sends no state callback.
				if ("00 10".equals(dto.getData())||"00 20".equals(dto.getData())||"00 80".equals(dto.getData()) ||
						"01 01".equals(dto.getData())||"02 00".equals(dto.getData())) {
					ddrh.state(dto.getId(), false);
				}else if ("01 00".equals(dto.getData()) || "00 00".equals(dto.getData())) {
					ddrh.state(dto.getId(), true);
				}
				break;
			}
			
			break;
		case "9C":
			dto.setName("跳合闸、报警、保电");
			break;
		case "DC":
			dto.setName("跳合闸、报警、保电 从站异常");
			break;
		case "94":
			dto.setName("写数据：从站正常应答");
			break;
		case "D4":
			dto.setName("写数据：从站异常应答");
			break;
		}
	}
	
	/**
	 * Trims spaces from both ends, then drops two leading characters at a time until the text
	 * starts with "68", trimming the following space on the next call. Only leading tokens go; FE
	 * bytes after a frame start stay in place.
	 */
	private static String replaceFe(String msg) {
		if ("".equals(msg)) {
			return "";
		}
		if (msg.startsWith(" ")) {
			return replaceFe(msg.substring(1));
		}else if (msg.endsWith(" ")) {
			return replaceFe(msg.substring(0, msg.length() -1));
		}else if (!msg.startsWith("68") && msg.length() > 1) {
			// 单个字符可能是被截断的"68"，留给下一段
			return replaceFe(msg.substring(2));
		}
		return msg;
	}
}
