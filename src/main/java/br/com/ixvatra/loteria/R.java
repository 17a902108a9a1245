package br.com.ixvatra.loteria;

public final class R {

    private R() {}

    public static final class color {

        private color() {}

        public static int barra_sub_titulo = 0x7f040002;
        public static int barra_titulo = 0x7f040003;
        public static int fundo_banner = 0x7f040004;
        public static int texto_titulo = 0x7f040007;
        public static int zebra_off = 0x7f040008;
        public static int zebra_on = 0x7f040009;
    }

    public static final class dimen {

        private dimen() {}

        public static int padding_tela = 0x7f050016;
    }

    public static final class drawable {

        private drawable() {}

        public static int ixvatra = 0x7f060000;
        public static int compartilhe = 0x7f060001;
        public static int ic_launcher_background = 0x7f060002;
        public static int ic_notificacao = 0x7f060003;
    }

    public static final class id {

        private id() {}

        public static int adView = 0x7f070026;
        public static int cboProgCartao = 0x7f070029;
        public static int cboTipoCartao = 0x7f07002a;
        public static int cboTipoSorteio = 0x7f07002b;
        public static int chkDistribuicao = 0x7f07002c;
        public static int cmdSorteia = 0x7f07002e;
        public static int linearLayout1 = 0x7f070038;
        public static int lstCartoes = 0x7f070039;
        public static int lstDistr = 0x7f07003a;
        public static int menu_compart_result = 0x7f07003b;
        public static int menu_sobre_ajuda = 0x7f07003c;
        public static int scrollView1 = 0x7f070043;
        public static int tableLayout1 = 0x7f070044;
        public static int tableRow1 = 0x7f070045;
        public static int tableRow2 = 0x7f070046;
        public static int tableRow3 = 0x7f070047;
        public static int tableRow4 = 0x7f070048;
        public static int tableRow5 = 0x7f070049;
        public static int tableRow6 = 0x7f07004a;
        public static int textView1 = 0x7f07005a;
        public static int textView2 = 0x7f07005b;
        public static int textView3 = 0x7f07005c;
        public static int textView4 = 0x7f07005d;
        public static int textView5 = 0x7f07005e;
        public static int textView6 = 0x7f07005f;
        public static int textView7 = 0x7f070060;
        public static int textView8 = 0x7f070061;
        public static int txtIdentif = 0x7f070064;
        public static int txtInstrucao = 0x7f070065;
        public static int txtNumA = 0x7f070066;
        public static int txtNumDe = 0x7f070067;
        public static int txtQtdCartao = 0x7f070068;
    }

    public static final class layout {

        private layout() {}

        public static int activity_main = 0x7f090000;
        public static int activity_result = 0x7f090001;
        public static int activity_sobre = 0x7f090002;
    }

    public static final class menu {

        private menu() {}

        public static int main = 0x7f0a0000;
        public static int result = 0x7f0a0001;
    }

    public static final class string {

        private string() {}

        public static int a = 0x7f0c0000;
        public static int app_id = 0x7f0c0002;
        public static int app_name = 0x7f0c0003;
        public static int canal_notificacao = 0x7f0c0004;
        public static int cancel = 0x7f0c0005;
        public static int cartoes_sorteados = 0x7f0c0006;
        public static int compart_result = 0x7f0c0008;
        public static int compartilhe = 0x7f0c0009;
        public static int confirma_saida = 0x7f0c000a;
        public static int de = 0x7f0c000b;
        public static int fator_cobertura = 0x7f0c000c;
        public static int gerar_distr = 0x7f0c000d;
        public static int grade_distribuicao = 0x7f0c000e;
        public static int grande_compart_result = 0x7f0c000f;
        public static int indicar_tipo_cart_numer = 0x7f0c0010;
        public static int indique_qtd_cart = 0x7f0c0011;
        public static int instrucao = 0x7f0c0012;
        public static int numer_fin_maior_ini = 0x7f0c0013;
        public static int numeracao = 0x7f0c0014;
        public static int ok = 0x7f0c0015;
        public static int prog_cartao = 0x7f0c0016;
        public static int qtd_cart_invalida = 0x7f0c0017;
        public static int qtd_cartao = 0x7f0c0018;
        public static int qtd_prog_cart_invalida = 0x7f0c0019;
        public static int qtd_prog_cart_invalida_num = 0x7f0c001a;
        public static int resultado_sorteio = 0x7f0c001b;
        public static int sobre = 0x7f0c001c;
        public static int sobre1 = 0x7f0c001d;
        public static int sobre2 = 0x7f0c001e;
        public static int sobre3 = 0x7f0c001f;
        public static int sorteia = 0x7f0c0020;
        public static int tipo_cartao = 0x7f0c0022;
        public static int tipo_sorteio = 0x7f0c0023;
        public static int txtDiverLoteria = 0x7f0c0024;
        public static int txtLoteria2 = 0x7f0c0025;
        public static int vazio = 0x7f0c0026;
    }

    public static final class style {

        private style() {}

        public static int AppBaseTheme = 0x7f0d0000;
        public static int AppTheme = 0x7f0d0001;
    }

    public static final class array {

        private array() {}

        public static int progs_cartao = 0x7f010000;
        public static int tipos_cartao = 0x7f010001;
        public static int tipos_sorteio = 0x7f010002;
        public static int valores_tipos_cartao = 0x7f010003;
    }

    public static final class mipmap {

        private mipmap() {}

        public static int ic_launcher = 0x7f0b0000;
        public static int ic_launcher_foreground = 0x7f0b0001;
        public static int ic_launcher_round = 0x7f0b0002;
    }
}
