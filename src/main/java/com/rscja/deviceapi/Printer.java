package com.rscja.deviceapi;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.rscja.deviceapi.exception.ConfigurationException;
import com.rscja.deviceapi.exception.PrinterBarcodeInvalidException;
import com.rscja.utility.StringUtility;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;

/**
 * 打印机类
 */
public class Printer extends Device {
    /**Log标志*/
    public static final String TAG = StringUtility.TAG + Printer.class.getSimpleName();
    public static Printer single = null;
    public boolean isDebug = false;
    /**连续空闲的次数**/
    public static int count = 5;
    /**是否获取打印机信息**/
    public static boolean isMsg = true;
    /**是否空闲**/
    public static boolean isLeisure = true;
    /**是否缺纸**/
    public static boolean isLackofpaper = false;
    /**线程循环的标志**/
    public static boolean runing = false;
    public static boolean temp = true;
    public PrinterStatusCallBack msgCallBack = null;
    public DeviceConfiguration config = DeviceConfiguration.builderPrinterConfiguration();
    /**打印机状态值**/
    public enum PrinterStatus {
        /**正常**/
        NORMAL,
        /**压力值过大**/
        OVERPRESSURE,
        /**缺纸**/
        LACKOFPAPER,
        /**过热**/
        OVERHEATING,
        /**压力轴打开**/
        PRESSUREAXISOPEN,
        /**卡纸**/
        PAPERSTUCK,
        /**切刀故障**/
        SLICINGERROR,
        /**纸筒用完**/
        PAPERFINISH,
        /**取消纸张**/
        CANCELPAPER,
        /**非空闲**/
        UNLEISURED,
        /**空闲**/
        LEISURE
    }
    /**
     * 条形码类型
     */
    public enum BarcodeType {
        /**UPC_A**/
        /**
        Message data (11 digits). Value from 48 to 57 (0x30~0x39).
        If the number of the data bytes is less than 11, the 0 is not allowed in the last few bytes.
         */
        UPC_A,
        /**UPC_E**/
        /**
        Message data (6 digits). Value from 48 to 57 (0x30~0x39).
        If the number of the data bytes is less than 6, the 0 is not allowed in the last few bytes.
         */
        UPC_E,
        /**JAN13(EAN13)**/
        /**
        Message data (12 digits). Value from 48 to 57 (0x30~0x39).
        If the number of the data bytes is less than 12, the 0 is not allowed in the last few bytes.
        */
        JAN13_EAN13,
        /**JAN8(EAN8)**/
        /**
        Message data (7 digits). Value from 48 to 57 (0x30~0x39).
        If the number of the data bytes is less than 7, the 0 is not allowed in the last few bytes.
        */
        JAN8_EAN8,
        /**CODE39**/
        /**
        The number of data bytes can be any amount less than 255. Value of the data bytes as follows:
        1. Value from 48 to 57 (0x30~0x39), that is (0) to (9)
        2. Value from 65 to 90 (0x41~0x5A), that is (A) to (Z)
        3. space(Hex:20), $(Hex:24), %(Hex:25), *(Hex:2A), +(Hex:2B), ,(Hex:2C), -(Hex:2D), .(Hex:2E), /(Hex:2F).
        */
        CODE39,
        /**ITF (Interleaved 2 of 5)**/
        /**
        The parameter m indicates the number of the printed characters. Its value must be an even number.
        When the number of the actually printed characters (need not include the start and end codes) is
        odd, before printing start code, auto add 0 to make it even, then print according to the even number m.

        The HRI character’s printing position is not affected by this command, only be affected by the GS H
        command.
        If the data’s length exceeds the qualified length, only printing the qualified data. When some
        character is invalid, the bar code maybe printed incorrectly.

        If the setting value of the printing width is too large, the print of this bar code maybe failed. If the
        width of the barcode is too small, the bar codes may not be resolved by some barcode scanner.

        m : 2 – 254
        Message data : 0 – 9 (0x30~0x39) N<= hex: FF, N: specific amount of m-1.
        If the number of the data bytes is less than m-1, the 0 is not allowed in the last few bytes.
        */
        ITF_Interleaved_2_of_5,
        /**CODABAR(NW-7)**/
        /**
          The initial character and end characters are not printed and are converted into the characters
          names of bar code in initial bites of data by print system. If the numbers of data bytes are only
          one character, that character is printed as the start character and end characters.

          The data char’s value range is from 41 to 5A (A to Z), 24 (“$”), 2B (“+”), and 22 to 2F (“.” to “/”).
        */
        CODABAR_NW_7,
        /**CODE 93**/
        /**
         The number of data < 256.

         If the setting value of the printing width is too large, the print of this bar code maybe failed. If the
        width of the barcode is too small, the bar codes may not be resolved by some barcode scanner.

        The HRI character’s printing position is not affected by this command, just be affected by the GS H
        command.

        Message data (column 2) : 0~127 (0x00~0x7F)
        Checksum check data (column 2): 193~196 (0xC1~0xC4)
        */
        CODE93,
        /**CODE128**/
        /**
         The number of data ≤256.

         Set-C with two-digit data, column 2’s character amount is half of column1’s character amount.
         In the code system in which CODE C can be used in any combination form(such as No.71~77 code
         systems), the CODE C Code must be in front of the encoded combination codes.
         For example, mixed coding of 0,1,2,3……10,11…y and 0, 1, 2,3,…10,11…y, B, A, B.
         0, 1, 2, 3…10, 11…y and 0, 1, 2,3,……5,6,……y, A, B, C.
         If using the first code, the data should be like this:0,1,2,3…9,10,11…y and NUL, 0,1,2,3…5,6…y,
         A, B, A three combination codes.
         If use the second code, the data should be like this:0, 1, 2,3…10, 11…y and NUL, 0,1,2,3,
         4…5,6…y, B, A, C three combination codes.

         Because of the uncertainty of the data character, the check is searched by printer. If printing
         incorrectly, please verify the data, form of the transmission and the HRI setting.

         Here besides the data characters up to 2 byte, other printing, character’systems are A, B, C Code
         system. If not using the encoding system, the data should be converted into the bar code data.

         If the setting value of the printing width is too large, the print of this bar code maybe failed. If the
        width of the barcode is too small, the bar codes may not be resolved by some barcode scanner.

        SET_A: {A, 65～80; B, 81～96; C, 97～112; D, 113～127; Shift, 81~93, 129~141}
        SET_B: {A, 65～80; B, 81～96; C, 97～112; D, 113～127; Shift, 81~93, 129~141}
        SET_C: {nul,0~y; A, 65～w; B, 81～w; C, 97～w; CODE_A, 119; CODE_B, 120}
        */
        CODE128,
        /**UCC/EAN 128**/
        /**
        The number of data < = 255.

        To use an application identification field in a bar code, please specify the following parameters in
        order:
        {, AI, } with the lengths of AI, AI as 2 bytes, AI as 4 bytes.
        If no {, the printer will add it automatically at the beginning, however, if specifying any start code,
        the printer will not add the {, the data’ s length exceeds the qualified length, only printing the
        qualified length of data. If some character is invalid in the data, the bar code maybe printed incorrectly.

        If the setting value of the printing width is too large, the print of this bar code maybe failed. If the
        width of the barcode is too small, the bar codes may not be resolved by some barcode scanner.
        */
        UCC_EAN128,
    }

    public Printer() throws ConfigurationException {
    }

    /**
     * 获取一个单例
     * @return Printer实例对象
     * @throws ConfigurationException
     */
    public synchronized static Printer getInstance() throws ConfigurationException {
        if (single == null) {
            synchronized (Printer.class) {
                if (single == null) {
                    single = new Printer();
                }
            }
        }
        return single;
    }

    /**
     * 将图形数据转换成一个字节
     * @param x 图形的x坐标
     * @param y 图形的y坐标
     * @param bmp BitMap对象
     * @return 1或0
     */
    public static byte px2Byte(int x, int y, Bitmap bmp) {
        byte b;
        int pixel = bmp.getPixel(x, y);
        int red = (pixel & 0xff0000) >> 16; // 取高两位
        int green = (pixel & 0xff00) >> 8; // 取中两位
        int blue = pixel & 0xff; // 取低两位
        int gray = RGB2Gray(red, green, blue);
        if (gray < 128) {
            b = 1;
        } else {
            b = 0;
        }
        return b;
    }

    /**
     * 将三色转换成灰度颜色
     * @param r 三色的红色R
     * @param g 三色的绿色G
     * @param b 三色的蓝色B
     * @return 灰度值( 0~255 )
     */
    public static int RGB2Gray(int r, int g, int b) {
        return (int) (0.299 * r + 0.587 * g + 0.114 * b);
    }

    /**
     * 获取打印机接收的数据
     * @param Data 接收指令的缓存区
     * @return 返回接收数据的长度
     */
    private int receive(byte[] Data) {
        if (Data != null && Data.length > 0) {
            return DeviceAPI.getInstance().PrinterReceive(Data, Data.length);
        }
        return -1;
    }

    /**
     * 发送指令给打印机
     * @param command 要发送的指令
     * @return 返回发送命令的长度
     */
    private int send(byte[] command) {
        if (command != null && command.length > 0) {
            if (isDebug) {
                StringBuilder builder = new StringBuilder("send==>   ");
                try {
                    for (int i = 0; i < command.length; i++) {
                        String data = Integer.toHexString(command[i] & 0xff);
                        if (data.length() == 1) {
                            data = "0" + data;
                        }
                        builder.append(data.toUpperCase());
                        builder.append(" ");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Log.d(TAG, builder.toString());
            }
            return DeviceAPI.getInstance().PrinterSend(command, command.length);
        }
        return -1;
    }

    /**
     * 获取打印机数据有.
     * @param sendCmd 写入打印机的指令
     * @param receiveData 接收指令的缓存区
     * @return 返回接收数据的长度
     */
    private int sendAndReceive(byte[] sendCmd, byte[] receiveData) {
        if (sendCmd != null && sendCmd.length > 0 && receiveData != null && receiveData.length > 0) {
            if (isDebug) {
                StringBuilder builder = new StringBuilder("sendAndReceive==>   ");
                try {
                    for (int i = 0; i < sendCmd.length; i++) {
                        String data = Integer.toHexString(sendCmd[i] & 0xff);
                        if (data.length() == 1) {
                            data = "0" + data;
                        }
                        builder.append(data.toUpperCase());
                        builder.append(" ");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Log.d(TAG, builder.toString());
            }
            return DeviceAPI.getInstance().PrinterSendAndReceive(sendCmd, sendCmd.length, receiveData, receiveData.length);
        }
        return -1;
    }

    private void sendPriterStatus(byte pStatus) {
        boolean temp = true;
        if (isDebug) {
            Log.d(TAG, "sendPriterStatus==> status=" + pStatus);
        }
        if ((pStatus & 0x01) == 0x01) {//压力值过大
            Message msg = Message.obtain();
            msg.obj = PrinterStatus.OVERPRESSURE;
            handler.sendMessage(msg);
            temp = false;
        }
        if (((pStatus >> 1) & 0x01) == 0x01) {//压力轴打开
            Message msg = Message.obtain();
            msg.obj = PrinterStatus.PRESSUREAXISOPEN;
            handler.sendMessage(msg);
            temp = false;
        }
        if (((pStatus >> 2) & 0x01) == 0x01) {//缺纸
            Message msg = Message.obtain();
            msg.obj = PrinterStatus.LACKOFPAPER;
            handler.sendMessage(msg);
            isLackofpaper = true;
            temp = false;
        } else {
            isLackofpaper = false;
        }
        if (((pStatus >> 3) & 0x01) == 0x01) {//过热
            Message msg = Message.obtain();
            msg.obj = PrinterStatus.OVERHEATING;
            handler.sendMessage(msg);
            temp = false;
        }
        if (((pStatus >> 4) & 0x01) == 0x01) {//卡纸
            Message msg = Message.obtain();
            msg.obj = PrinterStatus.PAPERSTUCK;
            handler.sendMessage(msg);
            temp = false;
        }
        if (((pStatus >> 5) & 0x01) == 0x01) {//切刀故障
            Message msg = Message.obtain();
            msg.obj = PrinterStatus.SLICINGERROR;
            handler.sendMessage(msg);
            temp = false;
        }
        if (((pStatus >> 6) & 0x01) == 0x01) {//纸筒用完
            Message msg = Message.obtain();
            msg.obj = PrinterStatus.PAPERFINISH;
            handler.sendMessage(msg);
            temp = false;
        }
        if (((pStatus >> 7) & 0x01) == 0x01) {//取消纸张
            Message msg = Message.obtain();
            msg.obj = PrinterStatus.CANCELPAPER;
            handler.sendMessage(msg);
            temp = false;
        }
        if (temp && isLeisure) {
            Message msg = Message.obtain();
            msg.obj = PrinterStatus.NORMAL;
            handler.sendMessage(msg);
        }
    }

    public Handler handler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            if (msgCallBack != null) {
                PrinterStatus pStatus = PrinterStatus.valueOf(msg.obj.toString());
                msgCallBack.message(pStatus);
            }
        }
    };

    public class StatusPollThread extends Thread {

        @Override
        public void run() {
            while (runing) {
                if (isMsg) {
                    String status = checkBusy();
                    if (status != null && status.length() > 2) {
                        int len = status.length();
                        byte[] data = StringUtility.hexString2Bytes(status.substring(len - 2, len));
                        if (((data[0] >> 2) & 0x01) == 1) {//非空闲
                            if (isDebug) {
                                Log.d(TAG, status + " count=" + count + "  isLeisure=false");
                            }
                            Message msg = Message.obtain();
                            msg.obj = PrinterStatus.UNLEISURED;
                            handler.sendMessage(msg);
                            isLeisure = false;
                            count = 0;
                        } else {
                            if (isDebug) {
                                Log.d(TAG, status + " count=" + count + "  isLeisure=false");
                            }
                            count++;
                            if (count == 3) {
                                isLeisure = true;
                                Message msg = Message.obtain();
                                msg.obj = PrinterStatus.LEISURE;
                                handler.sendMessage(msg);
                            }
                        }
                    }
                    if (isMsg) {
                        if (!runing) {
                            return;
                        }
                        byte[] cmd = {};
                        byte[] pReceive = new byte[10];
                        int sta = sendAndReceive(cmd, pReceive);
                        if (sta > 0) {
                            sendPriterStatus(pReceive[0]);
                        }
                        try {
                            Thread.sleep(100);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    public void clearCache() {
        byte[] cmd = {};
        send(cmd);
        try {
            Thread.sleep(1*1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    private String checkBusy() {
        String str = "";
        Process p = null;
        OutputStream os = null;
        BufferedReader br = null;
        try {
            p = Runtime.getRuntime().exec("");
            os = p.getOutputStream();
            br = new BufferedReader(
                    new InputStreamReader(p.getInputStream()));

            if (os != null) {
                os.write("cat /sys/bus/platform/drivers/pca953x/gpio_val".getBytes());
                os.write("\n".getBytes());
                os.flush();
                os.write("exit\n".getBytes());

                String mLine = br.readLine();
                if (mLine != null && mLine.length() > 0) {
                    str = mLine;
                }
            }
        } catch (IOException ex) {
            Log.d(TAG, "IOException " + ex.getMessage());
            ex.printStackTrace();
        } finally {

            try {
                if (br != null)
                    br.close();
                if (os != null)
                    os.close();
            } catch (Exception e) {
            }
        }
        return str;

    }

    /**
     * 打印机释放资源
     * @return true释放成功 false释放失败
     */
    public synchronized boolean free() {
        temp = isMsg;
        isMsg = false;
        try {
            Thread.sleep(200);
        } catch (Exception e) {
        }
        int result = DeviceAPI.getInstance().PrinterFree(config.getDeviceName());
        if (result == 0) {
            runing = false;
            try {
                Thread.sleep(500);
            } catch (Exception e) {
            }
            setPowerOn(false);
            isLeisure = true;
            isMsg = temp;
            return true;
        }
        Log.e(TAG, "free() err:" + result);
        isMsg = temp;
        return false;
    }

    /**
     * 打印机初始化
     *
     * @return true初始化成功 false初始化失败
     */
    public synchronized boolean init() {
        int result = DeviceAPI.getInstance().PrinterInit(config.getDeviceName(), config.getUart(), config.getBaudrate());
        if (result != 0) {//打开打印机电源失败
            Log.e(TAG, "init() err:" + result);
            return false;
        }
        try {
            Thread.sleep(500);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        setBaudRate(115200);
        if (DeviceAPI.getInstance().PrinterSerialPortOpen(config.getDeviceName(), config.getUart(), 115200) == -1) {
            return false;
        }
        isLeisure = true;
        setPowerOn(true);
        runing = true;
        new StatusPollThread().start();
        return true;
    }

    /**
     * 该方法用于打印二进制数组的数据
     *
     * @param bufferData 要打印的二进制数组数据
     */
    public void print(byte[] bufferData) {
        if (bufferData == null || bufferData.length == 0) {
            Log.e(TAG, "print() content is null");
            return;
        }
        send(bufferData);
    }

    /**
     * 该方法用于接收打印机状态返回的数据
     *
     * @param pReceive 存放返回的数据
     * @return 接收的数据长度，<=0表示没有接收到数据
     */
    public int receiveData(byte[] pReceive) {
        if (isMsg) {
            return -1;
        }
        return receive(pReceive);
    }

    /**
     * 恢复打印机参数到出厂设置：<br/>
     * 1.更改命令：<br/>
     * (1).设置打印速度<br/>
     * (2).设置灰度<br/>
     * (3).设置行间距<br/>
     * (4).设置左边距<br/>
     * (5).设置打印模式：单色或多色模式<br/>
     * <br/>
     * 2.选择代码页
     * (1).选择代码页0
     * <br/>
     * 3.设置打印的内容是正向打印
     * <br/>
     * 4.设置将GBK，UNICODE，BIG5编码设置方式为默认方式
     * <br/>
     * 5.设置W*H倍缩放
     * <br/>
     * 6.取消单个字符倒置打印
     * <br/>
     * 7.取消黑白反显功能
     * <br/>
     * 8.取消顺时针旋转 90°
     * <br/>
     */
    public void restoreDefault() {
        byte[] cmd = {};
        send(cmd);
        try {
            Thread.sleep(800);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * 该方法用于发送指令给打印机,并接收打印机状态返回的数据
     *
     * @param pSend    要发送的数据
     * @param pReceive 存放返回的数据
     * @return 接收的数据长度，<=0表示没有接收到数据
     */
    public int sendAndReceiveData(byte[] pSend, byte[] pReceive) {
        if (isMsg) {
            return -1;
        }
        return sendAndReceive(pSend, pReceive);
    }

    /**
     * 该方法用于发送指令给打印机。
     *
     * @param pSend 要发送的数据
     * @return 发送的数据长度，<0表示出错,=0未发送
     */
    public int sendData(byte[] pSend) {
        if (isMsg) {
            return -1;
        }
        return send(pSend);
    }

    /**
     * 该方法用于设置打印条码时HRI字符（人工识别字符）的位置。
     *
     * @param hri HRI字符（人工识别字符）的位置：
     *            <br/> 0:不打印
     *            <br/> 1:条码之上
     *            <br/> 2:条码之下
     *            <br/> 3:条码之上和条码之下
     */
    public void setBarcodeHRI(int hri) {
        if (hri >= 0 && hri <= 3) {
            byte[] cmd = new byte[3];
            cmd[0] = 29;
            cmd[1] = 72;
            cmd[2] = String.valueOf("" + hri).getBytes()[0];
            send(cmd);
        }
    }

    /**
     * 该方法用于设置打印条码时的高度。
     *
     * @param height 条码高度( 1 ~255)
     */
    public void setBarcodeHeight(int height) {
        if (height < 1 || height > 255) {
            return;
        }
        byte[] cmd = new byte[3];
        cmd[0] = 29;
        cmd[1] = 104;
        cmd[2] = (byte) height;
        send(cmd);
    }

    /**
     * 该方法用于设置打印条码时的宽度。
     *
     * @param width 条码宽度( 1 ~6) <br/>
     *              宽度默认:参数为3（58mm纸）。
     */
    public void setBarcodeWidth(int width) {
        if (width < 1 || width > 6) {
            return;
        }
        byte[] cmd = new byte[3];
        cmd[0] = 29;
        cmd[1] = 119;
        cmd[2] = (byte) width;
        send(cmd);
    }

    /**
     * 打印机走纸行数。<br/>
     *
     * @param num 走纸行数( 0~255 )<br/>
     */
    public void setFeedRow(int num) {
        if (num >= 0 && num <= 255) {
            byte[] cmd = new byte[3];
            cmd[0] = 27;
            cmd[1] = 'd';
            cmd[2] = (byte) num;
            send(cmd);
        }
    }

    /**
     * 设置打印机字体效果，powerOn后默认值使用普通字体打印内容。<br/>
     *
     * @param isBold            是否字体加粗
     * @param isItalic          是否加斜体字体
     * @param underLine         是否字体下划线
     * @param underLine2points  下划线是否2点宽
     * @param doubleWidth       是否字体宽度加倍
     * @param doubleHeight      是否字体高度加倍
     * @param Reverse           是否字体倒置打印
     */
    public void setPrintCharacterStyle(boolean isBold, boolean isItalic, boolean underLine, boolean underLine2points,
                                       boolean doubleWidth, boolean doubleHeight, boolean Reverse) {
        byte[] cmd = new byte[3];
        cmd[0] = 27;
        cmd[1] = 33;
        String b7 = Reverse ? "1" : "0";
        String b6 = doubleHeight ? "1" : "0";
        String b5 = doubleWidth ? "1" : "0";
        String b4 = underLine2points ? "1" : "0";
        String b3 = underLine ? "1" : "0";
        String b2 = isItalic ? "1" : "0";
        String b1 = isBold ? "1" : "0";
        String binary = b7 + b6 + b4 + b5 + b3 + b2 + b1 + "0";
        cmd[2] = StringUtility.BitToByte(binary);
        send(cmd);
    }

    /**
     * 打印的浓度<br/>
     *
     * @param degree 灰度级数：( 1~8 ) <br/>
     *               灰度默认为3 <br/>
     *               级别小颜色淡、级别大颜色深
     */
    public void setPrintGrayLevel(int degree) {
        if (degree >= 1 && degree <= 8) {
            byte[] cmd = new byte[3];
            cmd[0] = 27;
            cmd[1] = 109;
            cmd[2] = (byte) degree;
            send(cmd);
        }
    }

    /**
     * 设置打印的左边距。<br/>
     *
     * @param margin 左边距。单位：英寸<br/>
     *               58mm凹版0.100<br/>
     *               80mm凹版0.125<br/>
     *               58mm热敏0.125<br/>
     *               80mm热敏0.125<br/>
     */
    public void setPrintLeftMargin(int margin) {
        if (margin >= 0 && margin <= 47) {
            byte[] cmd = new byte[3];
            cmd[0] = 27;
            cmd[1] = 108;
            cmd[2] = (byte) margin;
            send(cmd);
        }
    }

    /**
     * 设置打印的右边距。<br/>
     *
     * @param margin 右边距<br/>
     */
    public void setPrintRightMargin(int margin) {
        if (margin >= 0 && margin <= 47) {
            byte[] cmd = new byte[3];
            cmd[0] = 27;
            cmd[1] = 81;
            cmd[2] = (byte) margin;
            send(cmd);
        }
    }

    /**
     * 设置打印行间距。<br/>
     *
     * @param space 设置行间距
     */
    public void setPrintRowSpacing(int space) {
        if (space >= 0 && space <= 255) {
            byte[] cmd = new byte[3];
            cmd[0] = 27;
            cmd[1] = 51;
            cmd[2] = (byte) space;
            send(cmd);
        }
    }

    /**
     * 设置打印速度。<br/>
     *
     * @param speed 打印机打印速度等级( 0~2) <br/>
     */
    public void setPrintSpeed(int speed) {
        if (speed >= 0 && speed <= 2) {
            byte[] cmd = new byte[3];
            cmd[0] = 28;
            cmd[1] = 115;
            cmd[2] = (byte) speed;
            send(cmd);
        }
    }

    /**
     * 设置波特率<br/>
     *
     * @param rate 波特率<br/>
     */
    private void setBaudRate(int rate) {
        int rateLength = String.valueOf(rate).length();
        byte[] len = new byte[2];
        len[0] = (byte) (rateLength + 2);
        len[1] = 0;

        char[] rateArray = String.valueOf(rate).toCharArray();

        byte[] cmd = new byte[7 + rateArray.length];
        cmd[0] = 0x1D;
        cmd[1] = 0x28;
        cmd[2] = 0x45;
        cmd[3] = len[0];
        cmd[4] = len[1];
        cmd[5] = 0x0B;
        cmd[6] = 0x01;

        for (int i = 0; i < rateArray.length; i++) {
            cmd[i + 7] = (byte) rateArray[i];
        }

        if (isDebug) {
            for (int i = 0; i < cmd.length; i++) {
                Log.e(TAG, "cmdBaudRate[" + i + "]=" + cmd[i]);
            }
        }

        send(cmd);
        try {
            Thread.sleep(200);
        } catch (Exception ex) {
        }
    }

    /**
     * 设置流控<br/>
     *
     * @param flow 0:硬件流控<br/>
     *             1:软件流控<br/>
     */
    private void setFlowControl(int flow) {
        if (flow != '0' && flow != '1') {
            return;
        }
        byte flowByte = (byte) flow;
        byte[] cmd = new byte[]{};
        send(cmd);
    }

    /**
     * 回调接口
     */
    public interface PrinterStatusCallBack {
        void message(PrinterStatus pStatus);
    }

    /**
     * 设置回调句柄。
     *
     * @param msgCallBack 回调句柄
     */
    public void setPrinterStatusCallBack(PrinterStatusCallBack msgCallBack) {
        this.msgCallBack = msgCallBack;
    }

    /**
     * 启动或禁止打印机状态回调事件
     *
     * @param enable true启动;false禁止
     */
    public void setPrinterStatusCallBackEnable(boolean enable) {
        isMsg = enable;
        if (!enable) {
            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 该方法用于打印文本内容
     *
     * @param content 要打印的文本内容
     */
    public void print(String content) {
        if (content == null || content.length() == 0) {
            Log.e(TAG, "print() content is null");
            return;
        }
        print(content, "");
    }

    /**
     * 该方法用于打印文本内容
     *
     * @param content 要打印的文本内容
     * @param charsetName 字符集名称. 例如: {"GBK", "BIG5", "Unicode"}
     */
    public void print(String content, String charsetName) {
        if (content == null || content.length() == 0) {
            Log.e(TAG, "print() content is null");
            return;
        }
        String charset = "";
        if (charsetName != null && !charsetName.isEmpty()) {
            charset = charsetName;
        }
        try {
            send(content.getBytes(charset));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * 该方法用于打印图片
     *
     * @param bitmap     图片对象
     * @param mode       图片打印模式:<br/>
     *                   <li>0 八点密度正常<br/>
     *                   <li>1 八点密度倍宽<br/>
     *                   <li>32 二十四点密度正常<br/>
     *                   <li>33 二十四点密度倍宽<br/>
     * @param lineHeight 图片每行打印后的延时，单位：毫秒ms，建议:500
     */
    public void print(Bitmap bitmap, int mode, int lineHeight) {
        if (bitmap == null) {
            return;
        }
        if (!(mode == 0 || mode == 1 || mode == 32 || mode == 33)) {
            return;
        }
        if (lineHeight < 100) {
            return;
        }
        byte[] cmd = {};
        send(cmd);
        int bmpWidth = bitmap.getWidth();
        bmpWidth = bmpWidth > 384 ? 384 : bitmap.getWidth();
        int bmpHeight = bitmap.getHeight();
        int nMode = 0;
        int nWidthByte = 0;
        int nHeightByte = 0;
        if (mode == 33 || mode == 32) {
            nMode = 24;
            nWidthByte = 3;
            nHeightByte = bmpHeight / 24;
        } else if (mode == 0 || mode == 1) {
            nMode = 8;
            nWidthByte = 1;
            nHeightByte = bmpHeight / 8;
        }
        byte[] cmdPrint = new byte[]{0x1B, 0x2A, (byte) mode, (byte) (bmpWidth % 256), (byte) (bmpWidth / 256)};
        byte[] cmdData = new byte[5 + bmpWidth * nWidthByte + 1];

        for (int m = 0; m < nHeightByte && runing; m++) {
            // column data starts after the 5-byte header
            int k = 5;
            for (int i = 0; i < bmpWidth; i++) {
                if (!runing) {
                    break;
                }
                if (!isLeisure || isLackofpaper) {
                    if (isLackofpaper) {
                        Log.e(TAG, "");
                        clearCache();
                        return;
                    }
                    Log.e(TAG, "");
                }
                byte[] cc = new byte[nWidthByte];
                for (int j = 0; j < nMode; j++) {
                    byte b = px2Byte(i, m * nMode + j, bitmap);
                    int coord = j / 8;
                    if (b == 1) {
                        cc[coord] += (byte) (128 >> j % 8);
                    }
                }
                for (int j = 0; j < cc.length; j++) {
                    cmdData[k] = cc[j];
                    k++;
                }
            }
            for (int j = 0; j < 5; j++) {
                cmdData[j] = cmdPrint[j];
            }
            cmdData[cmdData.length - 1] = 0x0A;
            send(cmdData);
            try {
                Thread.sleep(lineHeight);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 该方法用于打印图片
     *
     * @param bitmap 图片对象
     * @param lineHeight 图片每行打印后的延时，单位：毫秒ms
     */
    public void print(Bitmap bitmap, int lineHeight) {
        print(bitmap, 33, lineHeight);
    }

    /**
     * 该方法用于打印图片
     *
     * @param bitmap 图片对象
     */
    public void print(Bitmap bitmap) {
        print(bitmap, 33, 500);
    }

    /**
     * 该方法用于打印条形码
     *
     * @param code    要打印的内容
     * @param codeSet 条形码类型<br/>
     * @throws PrinterBarcodeInvalidException
     */
    public void print(String code, BarcodeType codeSet) throws PrinterBarcodeInvalidException {
        if (code == null || code.length() == 0) {
            return;
        }
        int length = 0;
        int m = 0;
        byte[] cmdData = null;
        byte[] cmd = code.getBytes();
        length = cmd.length;
        switch (codeSet) {
            case UPC_A:
                if (length != 11) {
                    throw new PrinterBarcodeInvalidException("Barcode length is invalid!");
                }
                if (!StringUtility.isDecimal(code)) {
                    throw new PrinterBarcodeInvalidException("Barcode data is invalid!");
                }
                m = 65;
                break;
            case UPC_E:
                if (length != 6) {
                    throw new PrinterBarcodeInvalidException("Barcode length is invalid!");
                }
                if (!StringUtility.isDecimal(code)) {
                    throw new PrinterBarcodeInvalidException("Barcode data is invalid!");
                }
                m = 66;
                break;
            case JAN13_EAN13:
                if (length != 12) {
                    throw new PrinterBarcodeInvalidException("Barcode length is invalid!");
                }
                if (!StringUtility.isDecimal(code)) {
                    throw new PrinterBarcodeInvalidException("Barcode data is invalid!");
                }
                m = 67;
                break;
            case JAN8_EAN8:
                if (length != 7) {
                    throw new PrinterBarcodeInvalidException("Barcode length is invalid!");
                }
                if (!StringUtility.isDecimal(code)) {
                    throw new PrinterBarcodeInvalidException("Barcode data is invalid!");
                }
                m = 68;
                break;
            case CODE39:
                for (int i = 0; i < cmd.length; i++) {
                    if (((cmd[i] < '0') || (cmd[i] > '9'))
                            && ((cmd[i] < 'A') || (cmd[i] > 'Z'))
                            && (cmd[i] != ' ')
                            && (cmd[i] != 0x24) && (cmd[i] != 0x25)
                            && (cmd[i] < 0x2A || cmd[i] > 0x2F || cmd[i] == 0x2C)) {
                        throw new PrinterBarcodeInvalidException("Barcode data is invalid!");
                    }
                }
                m = 69;
                break;
            case ITF_Interleaved_2_of_5:
                if (length < 2 || length > 255 || length % 2 != 0) {
                    throw new PrinterBarcodeInvalidException("Barcode length is invalid!");
                }
                if (!StringUtility.isDecimal(code)) {
                    throw new PrinterBarcodeInvalidException("Barcode data is invalid!");
                }
                m = 70;
                break;
            case CODABAR_NW_7:
                if (length < 3 || length > 255) {
                    throw new PrinterBarcodeInvalidException("Barcode length is invalid!");
                }
                for (int i = 1; i < (cmd.length - 1); i++) {
                    if (((cmd[i] < '0') || (cmd[i] > '9'))
                            && ((cmd[i] < '-') || (cmd[i] > '/'))
                            && (cmd[i] != 0x24)
                            && (cmd[i] != 0x2B)
                            && (cmd[i] != ':')) {
                        throw new PrinterBarcodeInvalidException("Barcode data is invalid!");
                    }
                }
                if ((cmd[0] < 'A') || (cmd[0] > 'D')
                        || (cmd[cmd.length - 1] < 'A') || (cmd[cmd.length - 1] > 'D')) {
                    throw new PrinterBarcodeInvalidException("Barcode data is invalid!");
                }
                m = 71;
                break;
            case CODE93:
                if (length < 1 || length > 255) {
                    throw new PrinterBarcodeInvalidException("Barcode length is invalid!");
                }
                for (int i = 0; i < cmd.length; i++) {
                    if (cmd[i] < 0 || cmd[i] > 127) {
                        throw new PrinterBarcodeInvalidException("Barcode data is invalid!");
                    }
                }
                m = 72;
                break;
            case CODE128:
                if (length < 1 || length > 255) {
                    throw new PrinterBarcodeInvalidException("Barcode length is invalid!");
                }
                for (int i = 0; i < cmd.length; i++) {
                    int temp = cmd[i] & 0xFF;
                    if ((temp >= 0 && temp <= 127) || (temp >= 193 && temp <= 196)) {
                        // ok
                    } else {
                        throw new PrinterBarcodeInvalidException("Barcode data is invalid!");
                    }
                }
                m = 73;
                break;
            case UCC_EAN128:
                length = cmd.length;
                if (length < 1 || length > 255) {
                    throw new PrinterBarcodeInvalidException("Barcode length is invalid!");
                }
                for (int i = 0; i < cmd.length; i++) {
                    int temp = cmd[i] & 0xFF;
                    if ((temp >= 0 && temp <= 127) || (temp >= 193 && temp <= 196)) {
                        // ok
                    } else {
                        throw new PrinterBarcodeInvalidException("Barcode data is invalid!");
                    }
                }
                m = 74;
                break;

            default:
                m = 0;
                break;
        }

        cmdData = new byte[length + 4];
        cmdData[0] = 29;
        cmdData[1] = 107;
        cmdData[2] = (byte) m;
        cmdData[3] = (byte) length;
        for (int i = 0; i < length; i++) {
            cmdData[i + 4] = cmd[i];
        }
        send(cmdData);
    }
}
